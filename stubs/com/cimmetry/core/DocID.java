package com.cimmetry.core;

// Stand-in for the viewer's document id.
public class DocID
{
	private final boolean m_dms;

	public DocID( boolean dms ){ m_dms = dms; }
	public boolean isDMS(){ return m_dms; }
}
