package com.cimmetry.core;

// Stand-in for the viewer's file information.
public class PAN_CtlFileInfo
{
	public static class Ins
	{
		public int units;
		public PAN_CtlPoint dpi, scale;
	}
}
