package com.cimmetry.vuebean.event;

// Stand-in for the viewer's view event.
public class VueEvent
{
	private final int m_event;

	public VueEvent( int event ){ m_event = event; }
	public int getEvent(){ return m_event; }
}
