package com.pub;

import javax.microedition.lcdui.Display;

public class STA
{
  // the MIDlet's Display, set by AppMain at start
  public static Display context;
}
