/*
 * Declares eight abstract void methods with no bodies, including two overloads of a, one taking an
 * int and one a b_2.
 */
package com.google.android.gms.ads.e;

public abstract interface d
{
  public abstract void N();
  
  public abstract void R();
  
  public abstract void T();
  
  public abstract void X();
  
  public abstract void a(int p0);
  
  public abstract void a(b_2 p0);
  
  public abstract void i();
  
  public abstract void onRewardedVideoCompleted();
}
