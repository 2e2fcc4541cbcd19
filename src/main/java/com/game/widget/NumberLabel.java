package com.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.audio.MusicManager;

/**
 * A number drawn with the ten digits of a strip (0 to 9 side by side), at most maxDigits of them.
 * A counting label runs its shown number up to the value, playing its sound effect when a count
 * starts; otherwise the value shows at once.
 */
public class NumberLabel extends Actor {
	private TextureRegion strip;
	private TextureRegion[] digits;
	private int value, shown, from, maxDigits;
	private boolean counting;
	private String soundEffect;

	public NumberLabel(int value, TextureRegion strip, int maxDigits, float x, float y, float w, float h, boolean counting) {
		this.strip = strip;
		this.maxDigits = maxDigits;
		this.counting = counting;
		setBounds(x, y, w, h);
		setValue(value);
	}

	public void setValue(int value) {
		this.value = value;
		from = shown;
		if (!counting)
			shown = value;
	}

	public void setSoundEffect(String name) {
		soundEffect = name;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (shown == value)
			return;
		if (shown == from && soundEffect != null)
			MusicManager.getInstance().playEffect(soundEffect, false);
		shown += (value > shown ? 1 : -1) * Math.max(1, Math.abs(value - shown) / 10);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (digits == null)
			digits = strip.split(strip.getRegionWidth() / 10, strip.getRegionHeight())[0];
		String text = String.valueOf(shown);
		if (text.length() > maxDigits)
			text = text.substring(text.length() - maxDigits);
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float w = digits[0].getRegionWidth() * getHeight() / digits[0].getRegionHeight();
		for (int i = 0; i < text.length(); i++)
			batch.draw(digits[text.charAt(i) - '0'], getX() + i * w, getY(), getOriginX() - i * w, getOriginY(), w,
					getHeight(), getScaleX(), getScaleY(), getRotation());
	}
}
