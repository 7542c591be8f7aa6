/*
 * Runs BatchStamp outside a viewer: a VueBean gets the action, opens the document named by the
 * first argument, lets the action stamp if it reports itself enabled, and prints each markup
 * entity's page, name and location.
 */
import com.cimmetry.markupbean.IntelliStampSpec;
import com.cimmetry.vuebean.VueBean;

// Does the viewer's part: opens the named document and runs the action.
public class BatchStampExample
{
	public static void main( String[] args ) throws Exception
	{
		VueBean vueBean = new VueBean();
		BatchStamp action = new BatchStamp();
		action.setVueBean( vueBean );
		vueBean.open( args[0] );
		System.out.println( action.getName() + " enabled: " + action.isEnabled() );
		if ( action.isEnabled() )
			action.perform();
		for ( IntelliStampSpec s : vueBean.getMarkupBean().getMarkupEntities() )
			System.out.println( "page " + s.getPage() + ": " + s.getName() + " at " + s.getLocation().x + ", " + s.getLocation().y );
		System.exit( 0 );
	}
}
