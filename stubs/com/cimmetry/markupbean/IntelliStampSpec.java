package com.cimmetry.markupbean;

import com.cimmetry.core.PAN_CtlPoint;
import com.cimmetry.core.PAN_Rectangle;

// Stand-in for the viewer's stamp.
public class IntelliStampSpec
{
	private final String m_name;
	private final PAN_CtlPoint m_size;
	private final int m_unit;
	private boolean m_fixedSize;
	private PAN_Rectangle m_location;
	private int m_page;

	public IntelliStampSpec( String name, boolean fixedSize, PAN_CtlPoint size, int unit )
	{
		m_name = name;
		m_fixedSize = fixedSize;
		m_size = size;
		m_unit = unit;
	}
	public IntelliStampSpec( IntelliStampSpec spec ){ this( spec.m_name, spec.m_fixedSize, spec.m_size, spec.m_unit ); }
	public IntelliStampSpec( IntelliStampSpec spec, PAN_Rectangle location )
	{
		this( spec );
		m_location = location;
	}
	public String getName(){ return m_name; }
	public boolean isStampFixedSize(){ return m_fixedSize; }
	public void setStampFixedSize( boolean fixedSize ){ m_fixedSize = fixedSize; }
	public void setMarkupBean( MarkupBean markupBean ){}
	public String getEntityClassName(){ return getClass().getName(); }
	public PAN_CtlPoint getStampSize( PAN_CtlPoint p )
	{
		if ( p == null )
			return new PAN_CtlPoint( m_size.x, m_size.y );
		p.x = m_size.x;
		p.y = m_size.y;
		return p;
	}
	public int getStampSizeUnit(){ return m_unit; }
	public void setPage( int page ){ m_page = page; }
	public int getPage(){ return m_page; }
	public PAN_Rectangle getLocation(){ return m_location; }
	public void useDefaultSize( boolean defaultSize ){}
}
