package com.torvovel.theme.totalmeltdown.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app row: display name, package name, icon and a mutable enabled flag;
 * nothing is validated.
 */
public class AppItem {

    String name = null;
    Drawable icon ;
	String packageName = null;
	boolean enabled = false;

	public AppItem(String name, String packageName, Drawable icon, boolean enable){
		this.name = name;
		this.packageName = packageName;
		this.icon = icon;
		this.enabled = enable;
	}
	
	public String getLabel() {
        return name;
    }

  
	/**
	 * Only the enabled flag can change after construction; the other fields are fixed by the
	 * constructor.
	 */
	public void setSelected(boolean val){
		this.enabled = val;
	}
	public Drawable getIcon() {
        return icon;
    }	
	public String getComponent(){
		return packageName;
	}
	public boolean isSelected(){
		return enabled;
	}
}
