package com.cimmetry.core;

// Stand-in for the viewer's point.
public class PAN_CtlPoint
{
	public double x, y;

	public PAN_CtlPoint( double x, double y ){ this.x = x; this.y = y; }
}
