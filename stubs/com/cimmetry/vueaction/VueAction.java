package com.cimmetry.vueaction;

import com.cimmetry.markupbean.MarkupBean;
import com.cimmetry.util.Resources;
import com.cimmetry.vuebean.VueBean;
import com.cimmetry.vuebean.event.VueEvent;

// Stand-in for the viewer's action base.
public abstract class VueAction
{
	private final String m_name;
	private boolean m_viewListener, m_enabled;
	private VueBean m_vueBean;

	public VueAction( String nameKey, String bundle ){ m_name = Resources.loadString( nameKey, bundle ); }
	public String getName(){ return m_name; }
	public void setViewListener( boolean viewListener ){ m_viewListener = viewListener; }
	public void setVueBean( VueBean vueBean )
	{
		m_vueBean = vueBean;
		if ( m_viewListener )
			vueBean.addViewListener( this );
		setEnabledByCurrentState();
	}
	public VueBean getPerformer(){ return m_vueBean; }
	public MarkupBean getMarkupBean(){ return m_vueBean.getMarkupBean(); }
	protected void setEnabledByCurrentState(){ setEnabled( m_vueBean.getDocID() != null ); }
	public void setEnabled( boolean enabled ){ m_enabled = enabled; }
	public boolean isEnabled(){ return m_enabled; }
	public abstract void perform();
	public void onViewEvent( VueEvent e ){}
}
