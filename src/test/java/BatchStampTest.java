/*
 * Tests BatchStamp against the stubs, which read a document from a Java properties file. Each test
 * writes a document and sometimes a stamp profile, then performs a fresh action on the event
 * thread. It compares the stamps left behind as "page name x y;" text. One AWT listener answers
 * every dialog with s_choice and records its message, so stamps sets both before each run.
 */
import com.cimmetry.markupbean.IntelliStampSpec;
import com.cimmetry.vuebean.VueBean;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.junit.Test;

import static org.junit.Assert.*;

public class BatchStampTest
{
	/**
	 * Document key for the stamp profile; tests append a path, or a blank, after the '='.
	 */
	private static final String DEF = "CSI_IntelliStamp/CSI_IntelliStamp_Definition=";
	private static Object s_message;
	/**
	 * Index of the option to pick; when it is negative, or the dialog has no options, it is sent
	 * as an Integer instead.
	 */
	private static int s_choice;

	// Answers each dialog with s_choice once open, after it resets its value.
	static
	{
		Toolkit.getDefaultToolkit().addAWTEventListener( e -> {
			if ( e.getID() != WindowEvent.WINDOW_OPENED )
				return;
			JOptionPane pane = (JOptionPane)( (JDialog)e.getSource() ).getContentPane().getComponent( 0 );
			s_message = pane.getMessage();
			// Setting the value closes the dialog; with options, an Integer such as -1 matches
			// none of them, which showOptionDialog reports as CLOSED_OPTION.
			pane.setValue( s_choice < 0 || pane.getOptions() == null ? s_choice : pane.getOptions()[ s_choice ] );
		}, AWTEvent.WINDOW_EVENT_MASK );
	}

	private static String write( String path, String text ) throws Exception
	{
		Files.write( new File( path ).toPath(), text.getBytes() );
		return path;
	}

	// One page in pixels, unscaled, max y below min y.
	private static String doc( String more ) throws Exception
	{
		// Properties.load keeps the last value given for a key, so more can override these
		// defaults, as dms=false does.
		return write( "target/doc.properties", "dms=true\npages=1\nmin=0 800\nmax=1000 0\nunits=0\ndpi=100 200\nscale=0 0\n" + more );
	}

	private static BatchStamp open( String path ) throws Exception
	{
		BatchStamp action = new BatchStamp();
		action.setVueBean( new VueBean() );
		// Without a document, getDocID gives null, so the stub leaves the action disabled.
		if ( path != null )
			action.getPerformer().open( path );
		return action;
	}

	private static String stamps( String path, int choice ) throws Exception
	{
		s_choice = choice;
		s_message = null;
		BatchStamp action = open( path );
		// On the event thread, as in the viewer.
		SwingUtilities.invokeAndWait( action::perform );
		String stamps = "";
		for ( IntelliStampSpec s : action.getMarkupBean().getMarkupEntities() )
			stamps += String.format( "%d %s %.1f %.1f;", s.getPage(), s.getName(), s.getLocation().x, s.getLocation().y );
		return stamps;
	}

	@Test
	public void enabledForDmsDocumentsOnly() throws Exception
	{
		assertFalse( open( null ).isEnabled() );
		assertTrue( open( doc( "" ) ).isEnabled() );
		assertFalse( open( doc( "dms=false" ) ).isEnabled() );
	}

	@Test
	public void stampsEvery2dPageWithTheChosenFixedSizeStamp() throws Exception
	{
		// 25.4 x 12.7 mm at 100 x 200 dpi, halved: 50 x 50; Draft is not fixed-size.
		assertEquals( "1 Reviewed 950.0 750.0;3 Reviewed 950.0 750.0;", stamps( "example/document.properties", 1 ) );
	}

	@Test
	public void blankProfileNameReadsDmstampsIni() throws Exception
	{
		// This is removed in finally so that later tests miss it; it holds a fixed-size Approved
		// stamp of 1 x 2 inches.
		write( "dmstamps.ini", "Approved;true;1;2;1" );
		try
		{
			// Properties.load drops the space after '=', so the definition is present but empty; x
			// is the page's max x of 1000 less 1 inch at 100 dpi.
			assertEquals( "1 Approved 900.0 0.0;", stamps( doc( DEF + " " ), 0 ) );
		} finally
		{
			new File( "dmstamps.ini" ).delete();
		}
	}

	@Test
	public void noStampToChooseAddsNothing() throws Exception
	{
		// No profile, and a profile with no stamps: the viewer's warning.
		for ( String more : new String[] { "", DEF + "target/none.ini" } )
		{
			// target/none.ini is never written, so the stub profile logs a read error and stays
			// empty.
			assertEquals( "", stamps( doc( more ), 0 ) );
			assertEquals( "No stamp definition found.", s_message );
		}
		// No fixed-size stamps: no dialog. Then a cancelled choice.
		assertEquals( "", stamps( doc( DEF + write( "target/free.ini", "Draft;false;1;1;1" ) ), 0 ) );
		assertNull( s_message );
		assertEquals( "", stamps( "example/document.properties", -1 ) );
	}
}
