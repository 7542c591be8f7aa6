package com.cimmetry.util;

import java.util.ResourceBundle;

// Stand-in for the viewer's strings: bundle "/X" is X.properties, null the viewer's own.
public class Resources
{
	public static String loadString( String key, String bundle )
	{
		return ResourceBundle.getBundle( bundle == null ? "ViewerStrings" : bundle.substring( 1 ) ).getString( key );
	}
}
