package com.cimmetry.vuebean;

import com.cimmetry.core.DocID;
import com.cimmetry.core.PAN_CtlFileInfo;
import com.cimmetry.core.PAN_CtlPoint;
import com.cimmetry.core.PAN_CtlRange;
import com.cimmetry.core.Property;
import com.cimmetry.markupbean.MarkupBean;
import com.cimmetry.vueaction.VueAction;
import com.cimmetry.vuebean.event.VueEvent;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;
import javax.swing.JPanel;

// Stand-in for the viewer's view of a document file (Java properties).
public class VueBean extends JPanel
{
	private VueAction m_viewListener;
	private Properties m_doc;
	private MarkupBean m_markupBean;
	private int m_page;

	public void addViewListener( VueAction action ){ m_viewListener = action; }
	public void open( String path ) throws IOException
	{
		m_doc = new Properties();
		try ( FileInputStream in = new FileInputStream( path ) )
		{
			m_doc.load( in );
		}
		PAN_CtlFileInfo.Ins fileInfo = new PAN_CtlFileInfo.Ins();
		fileInfo.units = Integer.parseInt( m_doc.getProperty( "units" ) );
		fileInfo.dpi = getPoint( "dpi" );
		fileInfo.scale = getPoint( "scale" );
		m_markupBean = new MarkupBean( fileInfo );
		if ( m_viewListener != null )
			m_viewListener.onViewEvent( new VueEvent( 3020 ) );
	}
	private PAN_CtlPoint getPoint( String key )
	{
		String[] xy = m_doc.getProperty( key ).split( " " );
		return new PAN_CtlPoint( Double.parseDouble( xy[0] ), Double.parseDouble( xy[1] ) );
	}
	public DocID getDocID(){ return m_doc == null ? null : new DocID( Boolean.parseBoolean( m_doc.getProperty( "dms" ) ) ); }
	public Property getProperty( String name ){ return new Property( m_doc, name ); }
	public MarkupBean getMarkupBean(){ return m_markupBean; }
	public int getPagesNumber(){ return Integer.parseInt( m_doc.getProperty( "pages" ) ); }
	public void setPage( int page ){ m_page = page; }
	public boolean is3dPage(){ return ( " " + m_doc.getProperty( "3d", "" ) + " " ).contains( " " + m_page + " " ); }
	public PAN_CtlRange getPageSize(){ return new PAN_CtlRange( getPoint( "min" ), getPoint( "max" ) ); }
}
