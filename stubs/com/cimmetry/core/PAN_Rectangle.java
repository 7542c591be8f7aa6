package com.cimmetry.core;

// Stand-in for the viewer's rectangle.
public class PAN_Rectangle
{
	public double x, y;

	public void setX( double x ){ this.x = x; }
	public void setY( double y ){ this.y = y; }
}
