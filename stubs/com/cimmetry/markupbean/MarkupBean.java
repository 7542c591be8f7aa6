package com.cimmetry.markupbean;

import com.cimmetry.core.PAN_CtlFileInfo;

import java.util.Vector;

// Stand-in for the viewer's markup layer.
public class MarkupBean
{
	private final PAN_CtlFileInfo.Ins m_fileInfo;
	private final Vector<IntelliStampSpec> m_entities = new Vector<>();

	public MarkupBean( PAN_CtlFileInfo.Ins fileInfo ){ m_fileInfo = fileInfo; }
	public Object getMarkupEntitySpec(){ return this; }
	public void setMarkupEntityClass( String name ){}
	public PAN_CtlFileInfo.Ins getBaseFileInfo(){ return m_fileInfo; }
	public void addMarkupEntity( IntelliStampSpec spec ){ m_entities.add( spec ); }
	public Vector<IntelliStampSpec> getMarkupEntities(){ return m_entities; }
}
