package com.cimmetry.util;

// Stand-in for the viewer's log.
public class Messages
{
	public static void msg( String text ){ System.out.println( text ); }
	public static void error( String text, Exception e ){ System.err.println( text + ": " + e ); }
}
