package com.cimmetry.markupbean;

import com.cimmetry.core.PAN_CtlPoint;
import com.cimmetry.util.Messages;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

// Stand-in for the viewer's stamp profile: a line a stamp, "name;fixed-size;width;height;unit".
public class IntelliStampProfile
{
	private final Vector m_stamps = new Vector();

	// The name is a path; an unreadable file leaves the profile empty.
	public IntelliStampProfile( String name, Object entitySpec )
	{
		try ( Reader reader = new InputStreamReader( new FileInputStream( name ), "UTF-8" ) )
		{
			read( reader );
		} catch ( Exception e )
		{
			Messages.error( "Failed to read stamp profile " + name, e );
		}
	}
	public IntelliStampProfile( Reader reader, Object entitySpec ){ read( reader ); }
	private void read( Reader reader )
	{
		new BufferedReader( reader ).lines().map( line -> line.trim().split( "\\s*;\\s*" ) ).filter( f -> f.length > 4 )
			.forEach( f -> m_stamps.add( new IntelliStampSpec( f[0], Boolean.parseBoolean( f[1] ),
				new PAN_CtlPoint( Double.parseDouble( f[2] ), Double.parseDouble( f[3] ) ), Integer.parseInt( f[4] ) ) ) );
	}
	public Vector getStamps(){ return m_stamps; }
}
