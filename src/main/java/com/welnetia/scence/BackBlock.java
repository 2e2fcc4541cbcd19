package com.welnetia.scence;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.game.assets.GameAssets;
import com.game.widget.ParabolaImage;

/**
 * A back block under a board cell. Its state is the number of hits it still takes (1 white, 2 gold,
 * 3 lay); upgrade() is one hit, and the last hit tells both listeners that the block is gone.
 */
public class BackBlock extends ParabolaImage {

	public interface BackBlockDestoriedListener {
		void onDestoriedComplete(BackBlock block);
	}

	public int row, col;
	private int blockState = 1;
	private BackBlockDestoriedListener showFinishedListener;
	private BackBlockDestoriedListener destoriedListener;

	public BackBlock(TextureRegion region, int row, int col) {
		super(region);
		this.row = row;
		this.col = col;
	}

	public int getBlockState() {
		return blockState;
	}

	public void setBlockState(int state) {
		blockState = state;
		setTextureRegion(state == 3 ? GameAssets.lay : state == 2 ? GameAssets.gold : GameAssets.white);
	}

	public void setOnShowFinishedCompleteListener(BackBlockDestoriedListener listener) {
		showFinishedListener = listener;
	}

	public void setOnDestoriedCompleteListener(BackBlockDestoriedListener listener) {
		destoriedListener = listener;
	}

	public void upgrade() {
		if (blockState > 1) {
			setBlockState(blockState - 1);
			return;
		}
		blockState = 0;
		if (destoriedListener != null)
			destoriedListener.onDestoriedComplete(this);
		if (showFinishedListener != null)
			showFinishedListener.onDestoriedComplete(this);
	}
}
