/*
 * Singleton entry point that attaches a multi-choice callback to a list fragment by handing
 * fragment.a(), the fragment's m() activity and the callback to com.google.android.a.a.a.a_2.a.
 */
package jp.co.ixnerex.toaster.multichoice;

import android.support.v4.a.w;

/**
 * Attaches the multi-choice controller to a list fragment's ListView.
 */
public final class MultiChoiceInstaller { 
  
  public static MultiChoiceInstaller MODULE$ = null;
  
  public static void installMultiChoice(w fragment, com.google.android.a.a.a.a_2.b callback){
    // The cast needs fragment.m() to be an android.support.v7.app.c; any other host activity
    // throws ClassCastException.
    com.google.android.a.a.a.a_2.a(fragment.a(), (android.support.v7.app.c) fragment.m(), callback);
  }
  
  private MultiChoiceInstaller(){
    MODULE$ = this;
  }
  static{
    new MultiChoiceInstaller();
  }
}
