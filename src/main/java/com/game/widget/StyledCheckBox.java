/*
 * CheckBox built from a named skin style, with its checked state set at construction.
 */
package com.game.widget;

import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class StyledCheckBox extends CheckBox
{

	public StyledCheckBox(String text, Skin skin, String styleName,boolean checked) {
		super(text, skin, styleName);
		
		super.setChecked(checked);
	}
	
}
