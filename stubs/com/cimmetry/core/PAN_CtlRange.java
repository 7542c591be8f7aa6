package com.cimmetry.core;

// Stand-in for the viewer's range.
public class PAN_CtlRange
{
	public PAN_CtlPoint min, max;

	public PAN_CtlRange( PAN_CtlPoint min, PAN_CtlPoint max ){ this.min = min; this.max = max; }
}
