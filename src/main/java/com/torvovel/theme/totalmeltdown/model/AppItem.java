package com.torvovel.theme.totalmeltdown.model;

import android.graphics.drawable.Drawable;

/**
 * Plain holder for one app row: display name, component ("package/activity"), icon and a mutable
 * selected flag; nothing is validated.
 */
public class AppItem {

    String name = null;
    Drawable icon ;
	String component = null;
	boolean selected = false;

	public AppItem(String name, String component, Drawable icon, boolean selected){
		this.name = name;
		this.component = component;
		this.icon = icon;
		this.selected = selected;
	}
	
	public String getLabel() {
        return name;
    }

  
	/**
	 * Only the selected flag can change after construction; the other fields are fixed by the
	 * constructor.
	 */
	public void setSelected(boolean selected){
		this.selected = selected;
	}
	public Drawable getIcon() {
        return icon;
    }	
	public String getComponent(){
		return component;
	}
	public boolean isSelected(){
		return selected;
	}
}
