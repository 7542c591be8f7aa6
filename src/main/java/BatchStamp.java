/*
 * Adds a stamp action that places one chosen fixed-size stamp definition on every non-3D page of a
 * document. The action is enabled only for DMS documents and is re-checked when the view raises
 * event 3020. perform reads a stamp profile named by a document property, or a local file as a
 * fallback, and lets the user pick among the fixed-size stamps. It then converts the stamp size
 * into page units and adds one stamp per page at the top right corner.
 */
import com.cimmetry.core.DocID;
import com.cimmetry.core.PAN_CtlFileInfo;
import com.cimmetry.core.PAN_CtlPoint;
import com.cimmetry.core.PAN_CtlRange;
import com.cimmetry.core.PAN_Rectangle;
import com.cimmetry.core.Property;
import com.cimmetry.gui.GUIFactory;
import com.cimmetry.markupbean.IntelliStampProfile;
import com.cimmetry.markupbean.IntelliStampSpec;
import com.cimmetry.markupbean.MarkupBean;
import com.cimmetry.util.Messages;
import com.cimmetry.util.Resources;
import com.cimmetry.util.Util;
import com.cimmetry.vueaction.VueAction;
import com.cimmetry.vuebean.VueBean;
import com.cimmetry.vuebean.event.VueEvent;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;
import javax.swing.JOptionPane;

public class BatchStamp extends VueAction
{	
	/**
	 * When true, perform falls back to reading the profile from a local file after the document
	 * property yields nothing.
	 */
	private static boolean DEBUG = true;
	private static String RESOURCE_BUNDLE = "/BatchStamp";

	/**
	 * Registering as a view listener is what routes view events to onViewEvent.
	 */
	public BatchStamp()
	{
		super( "BATCH_STAMPING", RESOURCE_BUNDLE );
		setViewListener( true );
	}

    /**
     * Only event 3020 re-evaluates whether the action is enabled; every other event is ignored.
     */
    public void onViewEvent(VueEvent e)
    {
        switch (e.getEvent())
        {
        case 3020:
            setEnabledByCurrentState();
            break;

        default:
            break;
        }
    }

    /**
     * A missing DocID counts as non-DMS, so the action is disabled; only DMS documents defer to
     * the base class rule.
     */
    @Override
    protected void setEnabledByCurrentState()
    {
        boolean isDMS = false;
        DocID docId = getPerformer().getDocID();
        if ( docId != null )
            isDMS = docId.isDMS();
        if ( !isDMS )
            setEnabled( false );
        else
        	super.setEnabledByCurrentState();
    	
    }

    /**
     * Passes a null bundle, unlike the dialog strings in perform, which load from RESOURCE_BUNDLE.
     */
    private static String getResource( String key )
    {
        return Resources.loadString( key, null );
    }

    public void perform()
    {
    	// Read the stamp definitions from the VueBean first
    	// Use the debug profile as a last resort
    	
    	MarkupBean markupBean = getMarkupBean();
    	VueBean viewBean = getPerformer();
    	String profileName = null;
    	if ( viewBean != null )
    	{
    		DocID docId = viewBean.getDocID();
    		if ( docId != null && docId.isDMS() )
    		{
    			Property property = viewBean.getProperty( "CSI_IntelliStamp");
    			if ( property != null )
    			{
    				Property child = property.getFirstChildWithName("CSI_IntelliStamp_Definition" );
    				if ( child != null )
    					profileName = child.getValue();
    			}
    		}
    	}
    	// A name that is blank after trimming is treated like no name, leaving profile null for
    	// the fallback.
    	IntelliStampProfile profile = null;
    	if ( profileName != null)
    	{
    		profileName = profileName.trim(); 
    		if ( profileName.length() > 0 )
    		{
            	profile = new IntelliStampProfile( profileName, markupBean.getMarkupEntitySpec());
    		}
    	}
    	// A read failure is only logged, so profile stays null and the warning dialog below is
    	// shown.
    	if ( profile == null && DEBUG )
    	{
    		Messages.msg( "Reading debug stamp profile" );
       		File file = new File( "dmstamps.ini" );
        	if ( file.exists() )
        	{
        		try ( InputStreamReader reader = new InputStreamReader(
        					new FileInputStream( file ),"UTF-8") ) {
        			profile = new IntelliStampProfile( reader, markupBean.getMarkupEntitySpec());
        		} catch ( Exception e )
        		{
        			Messages.error( "Faile to read debug profile", e );
        		}
        	}
    	}
    	if ( profile == null )
    	{
    		Messages.msg( "Failed to read stamp profile" );
			GUIFactory.createOptionPane().showMessageDialog( getPerformer(),
					getResource( "STAMP_DEF_NOT_FOUND" ),
					getResource( "INTELLISTAMP" ),
					JOptionPane.WARNING_MESSAGE );
			return;
    	}
    	Vector stamps = profile.getStamps();
    	int nStamps = stamps.size();
    	if ( nStamps == 0 )
    	{
    		Messages.msg( "No stamps in profile" );
    		GUIFactory.createOptionPane().showMessageDialog( getPerformer(),
					getResource( "STAMP_DEF_NOT_FOUND" ),
					getResource( "INTELLISTAMP" ),
					JOptionPane.WARNING_MESSAGE );
    		return;
    	}
    	// Only fixed-size stamps are offered, each paired with its position in the full stamps
    	// vector.
    	Vector vStamps = new Vector();
    	for ( int i = 0; i < nStamps; i++ )
    	{
    		IntelliStampSpec spec = (IntelliStampSpec)stamps.get( i );
			if ( spec.isStampFixedSize() )
				vStamps.add( new NameAndIndex( spec.getName(), i ) );			
    	}
    	if ( vStamps.size() < 1 )
    	{
    		Messages.msg( "No fixed size stamps in profile" );
    		return;
    	}
    	NameAndIndex[] array = new NameAndIndex[ vStamps.size() ];
    	vStamps.copyInto( array );
    	
    	// The array's toString values (stamp names) are the choices shown, and the first one is
    	// preselected.
    	int sel = GUIFactory.createOptionPane().showOptionDialog(
			getPerformer(),
			Resources.loadString( "SELECT_A_STAMP", RESOURCE_BUNDLE ),
			Resources.loadString( "BATCH_STAMP_SELECTION", RESOURCE_BUNDLE ),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			null,
			array,
			array[0] );
    	// A negative result means nothing was chosen, so no stamps are added.
    	if ( sel < 0 )
    		return;
    	
    	// The dialog index points into the filtered array, so getIndex maps it back to the
    	// matching entry in stamps.
    	IntelliStampSpec stamp = new IntelliStampSpec( (IntelliStampSpec)stamps.get( array[ sel ].getIndex() ));
    	stamp.setStampFixedSize( true );
		stamp.setMarkupBean( markupBean );
		markupBean.setMarkupEntityClass( stamp.getEntityClassName() );
		PAN_CtlPoint size = null;
    	int nPages = getPerformer().getPagesNumber();
    	// A negative page count keeps the loop running; after each page switch the count is read
    	// again, and the method returns once i passes it.
    	for ( int i = 1; i <= nPages || nPages < 0; i++ )
    	{    	
    		getPerformer().setPage( i );
    		if ( getPerformer().is3dPage() )
    			continue;
			if ( nPages < 0 )
			{
				nPages = getPerformer().getPagesNumber();
				if ( i > nPages )
					return;
			}
			// A null file info ends the whole run, not just the current page.
			PAN_CtlFileInfo.Ins fileInfo = getMarkupBean().getBaseFileInfo();
			if ( fileInfo == null )
				return;			
			PAN_Rectangle location = new PAN_Rectangle();
			PAN_CtlRange pageSize = getPerformer().getPageSize();
			size = stamp.getStampSize( size );
			int unit = stamp.getStampSizeUnit();
	        // The size is rescaled by the ratio of the file's unit factor to the stamp's unit
	        // factor; e.g. with a ratio of 2, a 100x50 stamp becomes 200x100.
	        size.x *= Util.getConversionFactor(fileInfo.units, fileInfo.dpi.x) / Util.getConversionFactor( unit );
	        size.y *= Util.getConversionFactor(fileInfo.units, fileInfo.dpi.y) / Util.getConversionFactor( unit );
	        // The file scale is applied only when both axes are positive; a scale of 0.5 turns
	        // 200x100 back into 100x50.
	        if ( fileInfo.scale.x > 0.0 && fileInfo.scale.y > 0.0 )
	        {
	        	size.x *= fileInfo.scale.x;
	        	size.y *= fileInfo.scale.y;
	        }
	        // Place the stamp in the top right corner of the page
	        location.setX( pageSize.max.x - size.x);
	        // When max.y is above min.y, the stamp's height is subtracted from the top edge;
	        // otherwise the top edge is used as is. For a page with max (1000,800) and min (0,0),
	        // a 100x50 stamp lands at (900,750).
	        if ( pageSize.max.y > pageSize.min.y )
	        	location.setY( pageSize.max.y - size.y );
	        else
	        	location.setY( pageSize.max.y );
	        IntelliStampSpec pageSpec = new IntelliStampSpec( stamp, location );
	        pageSpec.setPage( i );
	        pageSpec.useDefaultSize( true );
			getMarkupBean().addMarkupEntity(pageSpec);
    	}
    }
    /**
     * Pairs a display name with a stamp's position in the profile; toString returns the name so
     * the option dialog shows readable choices.
     */
    public static class NameAndIndex
    {
    	private final String m_name;
    	private final int m_index;
    	
    	public NameAndIndex( String name, int index )
    	{
    		m_name = name;
    		m_index = index;
    	}
    	public String getName(){ return m_name; }
    	public int getIndex(){ return m_index; }
    	
    	@Override
    	public String toString(){ return getName(); }    	
    }
}
