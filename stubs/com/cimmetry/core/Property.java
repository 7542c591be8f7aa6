package com.cimmetry.core;

import java.util.Properties;

// Stand-in for the viewer's document property: a key, a child after '/'.
public class Property
{
	private final Properties m_doc;
	private final String m_path;

	public Property( Properties doc, String path ){ m_doc = doc; m_path = path; }
	public Property getFirstChildWithName( String name )
	{
		name = m_path + "/" + name;
		return m_doc.containsKey( name ) ? new Property( m_doc, name ) : null;
	}
	public String getValue(){ return m_doc.getProperty( m_path ); }
}
