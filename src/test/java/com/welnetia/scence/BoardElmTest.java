/*
 * setUp points every GameAssets region at one AtlasRegion and gives BaseScreen an empty Stage. It
 * blanks level 0's tile and block grids and seeds MathUtils.random with 7. board() builds a fresh
 * BoardElm inside a PuzzleGameScreen that records timeoutTaskPre's state in decided, then paints
 * the background. put and at address cells by row and column. land renders every piece a second
 * later and ends the fall. Tests lay out runs with put and finish each swap by calling
 * doEleMoveFnsResponse directly.
 */
package com.welnetia.scence;

import static com.welnetia.scence.ElementAttr.eElementAttr.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.data.GameState;
import com.game.data.GdxFakes;
import com.game.data.LevelManager;
import com.game.widget.LevelCell;
import com.welnetia.scence.ElementAttr.eElementAttr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The board's rules on level 0 (9 x 7, all playable), played through doEleMoveFnsResponse, the
 * callback that ends a swap. The background repeats four colours with no run and no move; the runs
 * under test are made of YELLOW_HEX, which the background never uses. No GL: the stage is an empty
 * shell and every region is a textureless AtlasRegion.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardElmTest {
	static final eElementAttr H = YELLOW_HEX;
	BoardElm board;
	GameState decided;

	@Before
	public void setUp() throws Exception {
		sun.misc.Unsafe unsafe = GdxFakes.unsafe();
		GdxFakes.fillAssets((TextureRegion) unsafe.allocateInstance(AtlasRegion.class), null);
		BaseScreen.stage = (Stage) unsafe.allocateInstance(Stage.class);
		LevelManager.tileData[0] = new int[BoardElm.Row][BoardElm.Column];
		LevelManager.blockData[0] = new int[BoardElm.Row][BoardElm.Column];
		// A fixed seed makes the refilled pieces the same on every run.
		MathUtils.random.setSeed(7);
	}

	@After
	public void tearDown() {
		BaseScreen.stage = null;
	}

	private BoardElm board() {
		final LevelCell level = new LevelCell(true, 0, 0, 0, 0, 0, 0, 0, 0, 7);
		BaseScreen screen = new PuzzleGameScreen() {
			public BaseScreen getInstance() { return this; }
			public boolean isLoad() { return false; }
			public void unload() {}
			public LevelCell getCurrentLevel() { return level; }
			public void timeoutTaskPre(GameState state) { decided = state; }
		};
		board = new BoardElm(null, screen, 0, 0, 480, 600, 7);
		// The colour index 1 + (c + 2r) % 4 steps by 1 along a row and by 2 up a column. For
		// example, row 0 reads 1,2,3,4,1,2,3 and row 1 reads 3,4,1,2,3,4,1.
		for (int r = 0; r < BoardElm.Row; r++)
			for (int c = 0; c < BoardElm.Column; c++)
				put(r, c, eElementAttr.values()[1 + (c + 2 * r) % 4]);
		return board;
	}

	private Element put(int r, int c, eElementAttr attr) {
		Element e = board.getElementByRowCol(r, c);
		e.setAttr(attr);
		return e;
	}

	private Element at(int r, int c) {
		return board.getElementByRowCol(r, c);
	}

	/** Lets every falling piece land, as the frames would. */
	private void land() {
		// One second past now is taken as late enough for every piece's render to finish its move.
		long later = System.currentTimeMillis() + 1000;
		for (int r = 0; r < BoardElm.Row; r++)
			for (int c = 0; c < BoardElm.Column; c++)
				at(r, c).render(later);
		board.doElesFallDownFnsResponse(later);
	}

	@Test
	public void swapNeedsTwoSettledPiecesAndIsSentBackWithoutARun() {
		board();
		// Two settled neighbours can swap, but an EMPTY cell cannot.
		assertTrue(board.bSwap(0, 0, 0, 1));
		put(0, 1, EMPTY);
		assertFalse(board.bSwap(0, 0, 0, 1));
		at(5, 5).setElementStatus(ElementStatus.SWAPING);
		assertFalse("no swap while another is moving", board.bSwap(1, 0, 1, 1));
		at(5, 5).setElementStatus(ElementStatus.NORMAL);

		Element a = at(1, 0), b = at(1, 1);
		// A finished swap with no run still exchanges the pair and then sends it back, so a is
		// SWAPING again. The return call with false leaves both pieces where they began, in state
		// NORMAL.
		board.doEleMoveFnsResponse(1, 0, 1, 1, true);
		assertSame(b, at(1, 0));
		assertEquals("the pair moves back", ElementStatus.SWAPING, a.getElementStatus());
		board.doEleMoveFnsResponse(1, 1, 1, 0, false);
		assertSame(a, at(1, 0));
		assertSame(b, at(1, 1));
		assertEquals(ElementStatus.NORMAL, a.getElementStatus());
	}

	@Test
	public void eachRunShapeMakesItsPiece() {
		board(); // 4 in a row: a line clearer (range 1) at the moved cell
		put(0, 1, H); put(0, 2, H); put(0, 4, H);
		Element moved = put(1, 3, H);
		// Moving (1,3) down to (0,3) completes columns 1 to 4 of row 0. The moved piece stays at
		// (0,3) and becomes the line clearer.
		board.doEleMoveFnsResponse(0, 3, 1, 3, true);
		assertEquals(1, moved.getRange());
		assertSame(moved, at(0, 3));

		board(); // 4 in a column: range 2
		put(0, 3, H); put(1, 3, H); put(3, 3, H);
		moved = put(2, 4, H);
		// Moving (2,4) left completes rows 0 to 3 of column 3.
		board.doEleMoveFnsResponse(2, 3, 2, 4, true);
		assertEquals(2, moved.getRange());

		board(); // 5: colour bomb
		put(0, 1, H); put(0, 2, H); put(0, 4, H); put(0, 5, H);
		moved = put(1, 3, H);
		board.doEleMoveFnsResponse(0, 3, 1, 3, true);
		assertEquals(MUTILCOLOR, moved.getAttr());

		board(); // L: area bomb (range 5) where the runs cross
		put(0, 2, H); put(0, 3, H); put(1, 4, H); put(2, 4, H);
		moved = put(0, 5, H);
		// Row 0 gets columns 2 to 4 and column 4 gets rows 0 to 2. The runs cross at (0,4), where
		// the moved piece lands.
		board.doEleMoveFnsResponse(0, 4, 0, 5, true);
		assertEquals(5, moved.getRange());
		assertSame(moved, at(0, 4));
		assertEquals(ElementStatus.NORMAL, moved.getElementStatus());
	}

	@Test
	public void threeClearThenColumnsFallAndRefill() {
		board();
		Element h1 = put(0, 2, H), h2 = put(0, 3, H), h3 = put(1, 4, H);
		Element above = at(1, 2), top = at(8, 2);
		// Moving (1,4) down completes (0,2), (0,3) and (0,4). Those three are destroyed, (1,2)
		// drops to (0,2) with a target y of 0, and a new falling piece fills (8,2).
		board.doEleMoveFnsResponse(0, 4, 1, 4, true);
		for (Element gone : new Element[] { h1, h2, h3 })
			assertEquals(ElementStatus.DESTORYED, gone.getElementStatus());
		assertSame(above, at(0, 2));
		assertEquals(ElementStatus.FALLDOWNING, above.getElementStatus());
		assertEquals(0, above.getMoveToY(), 0);
		assertNotSame(top, at(8, 2));
		assertEquals(ElementStatus.FALLDOWNING, at(8, 2).getElementStatus());

		land();
		for (int r = 0; r < BoardElm.Row; r++)
			for (int c = 0; c < BoardElm.Column; c++) {
				assertEquals(r, at(r, c).rowIndex);
				assertEquals(c, at(r, c).columnIndex);
				assertNotEquals(ElementStatus.DESTORYED, at(r, c).getElementStatus());
			}
	}

	@Test
	public void aBoardWithoutAMoveIsFound() {
		board();
		// The plain background offers no move, while a pair with a third piece one diagonal step
		// away gives one.
		assertFalse(board.showTips());
		board();
		put(0, 2, H); put(0, 3, H); put(1, 4, H);
		assertTrue(board.showTips());
		board(); // a column pair whose third piece waits in the edge column
		put(2, 1, H); put(3, 1, H); put(1, 0, H);
		assertTrue(board.showTips());
	}

	@Test
	public void anAreaBombClearsAllEightNeighboursButLeavesAHole() {
		board();
		// (0,2) is NOTILE. The run in row 1 at columns 2 to 4 includes the range-5 piece at (1,3),
		// whose eight neighbours include (2,2) and (0,4). The hole at (0,2) stays NORMAL and in
		// place.
		Element hole = put(0, 2, NOTILE), aboveLeft = at(2, 2), belowRight = at(0, 4);
		put(1, 2, H); put(1, 3, H).setRange(5); put(2, 4, H);
		board.doEleMoveFnsResponse(1, 4, 2, 4, true);
		assertEquals(ElementStatus.DESTORYED, aboveLeft.getElementStatus());
		assertEquals(ElementStatus.DESTORYED, belowRight.getElementStatus());
		assertEquals(ElementStatus.NORMAL, hole.getElementStatus());
		assertSame(hole, at(0, 2));
	}

	@Test
	public void backBlocksBreakAfterTheirHitsThenAKingDropsAndCompletesAtTheBottom() {
		// A block under (0,2) that takes one hit, and one under (0,4) that takes two.
		LevelManager.blockData[0][0][2] = 1;
		LevelManager.blockData[0][0][4] = 2;
		board();
		put(0, 2, H); put(0, 3, H); put(1, 4, H);
		board.doEleMoveFnsResponse(0, 4, 1, 4, true);
		// The first clear over (0,2), (0,3) and (0,4) breaks the one-hit block and leaves the
		// two-hit block at state 1.
		assertEquals(1, board.backMap.blocks.size());
		BackBlock left = board.backMap.findBlock(0, 4);
		assertEquals(1, left.getBlockState());
		assertTrue(board.getKingExsitNum().isEmpty());

		land();
		// A second run over (0,4) breaks the last block, and the empty back map brings exactly one
		// king.
		put(0, 4, H); put(0, 5, H); put(1, 6, H);
		board.doEleMoveFnsResponse(0, 6, 1, 6, true);
		assertTrue(board.bBackMapEmpty());
		assertNull(left.getParent());
		assertEquals(1, board.getKingExsitNum().size());

		Element king = (Element) board.getKingExsitNum().get(0);
		board.checkKingElement(king);
		assertNull("not at the bottom yet", decided);
		// With the king on row 0, checkKingElement reports COMPLETE through timeoutTaskPre.
		king.rowIndex = 0;
		board.checkKingElement(king);
		assertEquals(GameState.COMPLETE, decided);
	}
}
