package com.cimmetry.util;

// Stand-in for the viewer's units (pixel, inch, mm, cm, point): how many make an inch.
public class Util
{
	private static final double[] PER_INCH = { 96, 1, 25.4, 2.54, 72 };

	public static double getConversionFactor( int units, double dpi ){ return units == 0 ? dpi : PER_INCH[ units ]; }
	public static double getConversionFactor( int unit ){ return PER_INCH[ unit ]; }
}
