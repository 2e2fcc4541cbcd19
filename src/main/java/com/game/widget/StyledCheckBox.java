package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class StyledCheckBox extends CheckBox
{

	/**
	 * CheckBox created with its initial checked state already set.
	 */
	public StyledCheckBox(String arg0, Skin arg1, String arg2,boolean checked) {
		super(arg0, arg1, arg2);
		
		super.setChecked(checked);
	}
	
}
