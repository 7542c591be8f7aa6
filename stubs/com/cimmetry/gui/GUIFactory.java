package com.cimmetry.gui;

import javax.swing.JOptionPane;

// Stand-in for the viewer's dialogs: plain Swing ones.
public class GUIFactory
{
	public static JOptionPane createOptionPane(){ return new JOptionPane(); }
}
