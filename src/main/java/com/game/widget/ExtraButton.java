package com.game.widget;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.game.assets.GameAssets;

/**
 * Leaderboard button: the rank image followed by the number of unlocked levels, the value the
 * leaderboard is sent. The screens attach the click.
 */
public class ExtraButton extends Actor {
	private TextureRegion[] digits;
	private String count;

	public ExtraButton(int unlockedLevels) {
		count = String.valueOf(unlockedLevels);
		// bestscore is a strip of the ten digits side by side
		setSize(GameAssets.rank.getRegionWidth() + count.length() * (GameAssets.bestScore.getRegionWidth() / 10), GameAssets.rank.getRegionHeight());
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		if (digits == null)
			digits = GameAssets.bestScore.split(GameAssets.bestScore.getRegionWidth() / 10, GameAssets.bestScore.getRegionHeight())[0];
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(GameAssets.rank, getX(), getY());
		float x = getX() + GameAssets.rank.getRegionWidth();
		for (int i = 0; i < count.length(); i++) {
			TextureRegion d = digits[count.charAt(i) - '0'];
			batch.draw(d, x, getY() + (getHeight() - d.getRegionHeight()) / 2);
			x += d.getRegionWidth();
		}
	}
}
