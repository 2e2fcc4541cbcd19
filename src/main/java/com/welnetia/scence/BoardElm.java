/*
 * Runs a 9 by 7 match-three board that is both a scene2d Group and a raw InputProcessor. It builds
 * elements, tiles, blocks and outline art from the level tables, then lets the player drag one
 * element onto an orthogonal neighbour. It finds runs of three or more and removes them with
 * effects, scoring and sounds, then drops each column's contents and spawns new elements. A swap
 * flows from touchDragged to swapElePosition, then to doEleMoveFnsResponse, which either calls
 * eliminationOpt (removeEles, then elementsFallDown, then showFallDownResponse) or animates the
 * swap back; doElesFallDownFnsResponse settles landed elements and either repeats the cascade,
 * fires random hits, clears bottom EMPTY and KING elements, or reshuffles. elementArray is the
 * shared [row][column] grid with row 0 at the bottom, and one TweenManager drives nearly all
 * motion, so render has to be called every frame.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.actor.ActorAccessor;
import com.game.actor.EffectGroup;
import com.game.app.GameApp;
import com.game.data.GameState;
import com.game.data.LevelManager;
import com.game.widget.AnimationActor;
import com.game.widget.AnimationActorPool;
import com.game.widget.BackBlockGroup;
import com.game.widget.ParabolaImage;
import com.game.widget.NumberLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Being an InputProcessor, this board sees touches only once it is registered with Gdx.input or a
 * multiplexer; positions arrive in screen coordinates and are unprojected through the stage camera
 * before any cell is looked up.
 */
public class BoardElm extends Group implements InputProcessor {
	private static final String TAG = "BoardElm";
	private GameApp game;
	public BaseScreen baseScreen;

	
	/**
	 * Grid size shared by every board. elementArray, the loops throughout and thunderColCombAni
	 * are sized from these, and the LevelManager tile and block tables are indexed with the same
	 * bounds, so each level's table must be at least Row by Column.
	 */
	public static int Row = 9;
	public static int Column= 7;
	/**
	 * Running counter handed to each explosion AnimationActor created in removeEles; it grows by
	 * one per removed element and is shared by all boards.
	 */
	static int tag = 0;
	
	/**
	 * Rectangle of the element area in the board's parent coordinates, set in initElement from
	 * elesMap's offset plus the board position; checkAvailablePoint tests every press and drag
	 * against it.
	 */
	private float touchX, touchY,touchWith,touchHeight;
	
	/**
	 * Indexed [row][column], and row 0 is drawn at the bottom because an element's y is row *
	 * eleH. Each slot's Element also stores rowIndex and columnIndex, and every swap, fall and
	 * rise has to update the slot and those fields together or later lookups hit the wrong
	 * element.
	 */
	private Element[][] elementArray = null;
	
	/**
	 * Static handle to the most recently constructed board; each constructor overwrites it.
	 */
	private static BoardElm instance;
	public TweenManager tweenManager;
	/**
	 * Number of colour attributes in play; crateEleAttrList turns it into the enum values at
	 * ordinals 1 through elementTypeNum.
	 */
	public int elementTypeNum = 7;
	/**
	 * Created in initBoard only for BlockGameScreen, NormalGameScreen and PuzzleGameScreen and
	 * otherwise left null; removeEles and showShake guard their use with that same instanceof
	 * test.
	 */
	BackBlockGroup backMap;
	private BackBlockGroup elesMap;
	/**
	 * Effect layer covering the whole board, added above elesMap, that receives block effects in
	 * removeEles and element effects in destoryPre.
	 */
	private EffectGroup destoryElesMap;
	private CreatedCallBackTask createdCallBackTask;
	
	/**
	 * Cell size in pixels; initBoard sets both to 60, and much of the layout and fall math uses
	 * eleW for vertical distances too, relying on cells being square.
	 */
	private float eleW = 0, eleH = 0;
	private List emptyList = new ArrayList();
	public float leftGap = 0;
	public float rightGap = 0;
	public float topGap = 40;
	public float bottomGap = 0;
	
	/**
	 * Press position (x1, y1) and drag position (x2, y2) in stage coordinates; x1 equal to 0
	 * doubles as the "no press armed" marker that touchDragged checks.
	 */
	private float x1, y1, x2, y2;
	/**
	 * Start of the idle period for hints; while it is 0 bShowTips does nothing, and start, show,
	 * every swap attempt and every settled fall reset it.
	 */
	private long tipBeginTime = 0;
	/**
	 * Cells [row, column] of the pressed element and the one dragged onto. removeThan4Ele reads
	 * them to keep the upgraded element of a four-run on a swapped cell, and clearFocus sets them
	 * to -4 so they match no cell.
	 */
	private int[] ele1 = new int[2];
	private int[] ele2 = new int[2];
	public  BackBlockGroup pointGroup;
	/**
	 * Pending random lightning strike: armed after a special element fires or a crossing already
	 * carries a range, then consumed and cleared by doElesFallDownFnsResponse once no run is left;
	 * randomHitCount is the number of cells to strike.
	 */
	public boolean bRandomHit = false;
	public int randomHitCount = 0;
	/**
	 * Kings still to be dropped in; elementsFallDown places at most one per call and decrements
	 * this through setShowKingElement.
	 */
	private int kingsToSpawn = 0;
    private BackBlock.BackBlockDestoriedListener backBlockDestoriedListener = null;
    private BackBlock.BackBlockDestoriedListener backBlockShowFinishListener = null;
	private ElementAttr.eElementAttr[][] attrs = {
			{ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI,
			ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.GREEN_TRI,
			ElementAttr.eElementAttr.BLUE_RECT},
			{ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI,
			ElementAttr.eElementAttr.GREEN_TRI, ElementAttr.eElementAttr.GREEN_TRI, ElementAttr.eElementAttr.BLUE_RECT,
			ElementAttr.eElementAttr.GREEN_TRI},
			{ElementAttr.eElementAttr.YELLOW_RECT, ElementAttr.eElementAttr.GREEN_TRI, ElementAttr.eElementAttr.BLUE_RECT,
			ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.YELLOW_HEX,
			ElementAttr.eElementAttr.YELLOW_RECT},
			{ElementAttr.eElementAttr.YELLOW_HEX, ElementAttr.eElementAttr.YELLOW_HEX, ElementAttr.eElementAttr.YELLOW_RECT,
			ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI,
			ElementAttr.eElementAttr.YELLOW_HEX},
			{ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.YELLOW_HEX,
			ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.YELLOW_HEX,
			ElementAttr.eElementAttr.BLUE_RECT},
			{ElementAttr.eElementAttr.YELLOW_HEX, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI,
			ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.BLUE_RECT,
			ElementAttr.eElementAttr.YELLOW_HEX},
			{ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI,
			ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.YELLOW_HEX,
			ElementAttr.eElementAttr.GREEN_TRI},
			{ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.YELLOW_RECT,
			ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.RED_TRI, ElementAttr.eElementAttr.BLUE_RECT,
			ElementAttr.eElementAttr.YELLOW_RECT},
			{ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.RED_TRI,
			ElementAttr.eElementAttr.YELLOW_HEX, ElementAttr.eElementAttr.BLUE_RECT, ElementAttr.eElementAttr.BLUE_RECT,
			ElementAttr.eElementAttr.RED_TRI}};
	/**
	 * Combo sound state: playAudioTimePoint is the time of the previous removal, and
	 * playAudioCount picks the next file from playAudioFile modulo its six entries.
	 */
	protected long playAudioTimePoint = 0;
	protected int playAudioCount = 0;
	protected String[] playAudioFile = new String[]{"Combo1.ogg", "Combo2.ogg", "Combo3.ogg", "Combo4.ogg", "Combo5.ogg", "Combo6.ogg"};

	/**
	 * Hook run by create(); install it with setCreateCallBack.
	 */
	public interface CreatedCallBackTask {
		void createdCallBackTaskRunnable();
	}

	/**
	 * elementTypeNum must be between 1 and values().length - 1, because crateEleAttrList reads
	 * values()[i + 1].
	 */
	public BoardElm(GameApp game,BaseScreen baseScreen, float x, float y, float width, float height,int  elementTypeNum){
		this.game = game;
		this.baseScreen = baseScreen;
		setPosition(x, y);
		setSize(width, height);
		// touchX and touchY start at the board position, but initElement, reached through
		// initBoard below, replaces them with the element-area bounds.
		this.touchX = x;
		this.touchY = y;
		this.elementTypeNum = elementTypeNum;
		// Published before the grid is built, so getInstance already returns this board while
		// initBoard is still running.
		BoardElm.instance = this;
		elementArray = new Element[Row][Column];
		tweenManager = new TweenManager();
		// Registers ActorAccessor for Actor with the tween engine; the XY, SCALE, ALPHA, ROTATION,
		// X and Y tween types used throughout depend on this registration.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		// initBoard adds the tile, block, element, outline and effect layers first; the focus and
		// thunder actors are added after it so scene2d draws them on top of the board.
		initBoard();
		
		focusFrames = new TextureRegion[]{GameAssets.targeted,GameAssets.targeted2};
		// Looping two-frame selection marker, moved and started by setFocus and stopped by
		// setUnFocus.
		focusAni = new AnimationActor(0.5f,focusFrames,0,0, true);
		addActor(focusAni);
		
		thunderColAni = new AnimationActor(0.1f,GameAssets.thunderFrames,0,0, false);
		addActor(thunderColAni);
		thunderRowAni = new AnimationActor(0.1f,GameAssets.thunderFrames,0,0, false);
		// Row lightning reuses the column frames rotated 270 degrees about a square origin, so one
		// strip spans a row; checkNewList places it at x -40 on the struck row.
		thunderRowAni.setRotation(270);
		thunderRowAni.setAnimationOrigin(GameAssets.thunderFrames[0].getRegionWidth()/2,GameAssets.thunderFrames[0].getRegionWidth()/2);
		thunderRowAni.setScaleY(0.8f);
		addActor(thunderRowAni);
		// One strike animation per column; doElesFallDownFnsResponse uses at most this many for a
		// random hit, one per struck cell.
		thunderColCombAni = new AnimationActor[Column];
		for(int i = 0; i < thunderColCombAni.length;i++)
		{
			thunderColCombAni[i] = new AnimationActor(0.2f,GameAssets.thunderFrames,0,0, false);
			addActor(thunderColCombAni[i]);	
		}
		// firebombAni and starbombAni are templates for the pools; starbombAniPool supplies the
		// blast animation that checkNewList shows for range 5.
		firebombAni = new AnimationActor(0.05f,GameAssets.boxExpFrames,0,0, false);
		firebombAniPool = new AnimationActorPool(firebombAni,12,20);
		starbombAni = new AnimationActor(0.15f,GameAssets.ebombFrames,0,0, false, true, true, 0);	
		starbombAniPool = new AnimationActorPool(starbombAni,1,3);	
	}
	
	private TextureRegion[] focusFrames ;
	private AnimationActor focusAni;
	private AnimationActor thunderColAni;
	private AnimationActor thunderRowAni;
	private AnimationActor[] thunderColCombAni;
	private AnimationActor firebombAni;
	public AnimationActorPool firebombAniPool;
	private AnimationActor starbombAni;
	public AnimationActorPool starbombAniPool;
	public static BoardElm getInstance() {
		return instance;
	}
	
	/**
	 * Builds the visible board in draw order: tile images, the block layer, elesMap with its
	 * elements, the outline layer and the effect layer. The tile and block layers exist only for
	 * three screen types, and the level's tileData and blockData decide which cells get them.
	 */
	public void initBoard() {
		backBlockShowFinishListener = new BoardElmCountListener(this);
		kingsToSpawn = 0;
		elesMap = new BackBlockGroup();
		eleW = 60;
		eleH = 60;
		// Centres the grid horizontally. Example: a 480-wide board gives leftGap = rightGap = (480
		// - 7 * 60) / 2 = 30.
		leftGap = rightGap = (getWidth() - Column * eleW) / 2;
		eleH = eleW;
		elesMap.setPosition(leftGap, bottomGap);
		elesMap.setSize(eleW * Column, eleW * Row);
		addActor(elesMap);
		initElement();
		destoryElesMap = new EffectGroup(0, 0, getWidth(), getHeight());
		addActor(destoryElesMap);
		// Tile images and the block layer are inserted before elesMap so they draw under the
		// elements. Tiles are children of the board and so need leftGap added, while blocks are
		// children of backMap, which itself sits at elesMap's offset.
		if(baseScreen instanceof BlockGameScreen || baseScreen instanceof NormalGameScreen
				|| baseScreen instanceof PuzzleGameScreen)
		{
			backMap = new BackBlockGroup();
			backMap.setPosition(elesMap.getX(), elesMap.getY());
			backMap.setSize(elesMap.getWidth(), elesMap.getHeight());
			backMap.initBlocks(Row, Column);
			tileMap = new ArrayList();
			// tileData[level][row][column] equal to 0 marks a playable cell; any other value
			// becomes a NOTILE element in initElement and gets no tile image here.
			int level = baseScreen.getCurrentLevel().levelIndex;
			for(int i = 0; i < Row; i++)
			{
				float y = eleW * i;
				for(int j = 0; j < Column; j++)
				{
					if(LevelManager.tileData[level][i][j] == 0)
					{
						float x = j * eleW;
						ParabolaImage tileImage = new ParabolaImage((j + i) % 2 == 0 ? GameAssets.tileBg : GameAssets.tileBg);
						tileImage.setPosition(leftGap + x, y);
						tileMap.add(tileImage);
						addActorBefore(elesMap, tileImage);
						// Breakable blocks are only placed in game mode 0; blockData 1, 2 or 3
						// sets the block's state, and any other non-zero value leaves the block at
						// its default state.
						if(LevelManager.blockData[level][i][j] != 0 && baseScreen.getGameMode() == 0)
						{
							BackBlock block = new BackBlock(GameAssets.white, i, j);
							block.setPosition(x, y);
							block.setOnShowFinishedCompleteListener(backBlockShowFinishListener);
							if(LevelManager.blockData[level][i][j] == 1)
							{
								block.setBlockState(1);
							}
							else if(LevelManager.blockData[level][i][j] == 2)
							{
								block.setBlockState(2);
							}
							else if(LevelManager.blockData[level][i][j] == 3)
							{
								block.setBlockState(3);
							}
							backMap.addBlock(i, j, block);
							backMap.addActor(block);
						}
					}
				}
			}
			addActorBefore(elesMap, backMap);
		}
		// Created last; removeEles attaches it to each block it upgrades and skips that step while
		// it is still null.
		backBlockDestoriedListener = new BoardElmDestroyListener(this);
	}

	/**
	 * Fills elementArray and elesMap with elements, then builds the outline layer of edge strips
	 * and corner pieces around the playable area; both read the current level's tileData.
	 */
	private void initElement() {
		// Touch rectangle is the element area in the board's parent coordinates: elesMap's offset
		// plus the board position, with elesMap's size.
		touchX = elesMap.getX() + getX();
		touchY = elesMap.getY() + getY();
		touchWith = elesMap.getWidth();
		touchHeight = elesMap.getHeight();
		ElementAttr.eElementAttr ran = ElementAttr.eElementAttr.BEGIN;
		
		List elementAttr = crateEleAttrList(elementTypeNum);
		List eleAttr;
		int level = baseScreen.getCurrentLevel().levelIndex;
		// Cells are filled bottom row first and left to right, so the two cells to the left and
		// the two below already exist; bCheck2Line and filterSpeAttr use them to drop a colour
		// that would complete three in a row. Example: if (2,3) and (2,4) are both RED_TRI, cell
		// (2,5) is drawn from a pool without RED_TRI.
		for(int i = 0; i < Row; i++)
		{
			float y = eleH * i;
			for(int j=0;j < Column;j++)
			{
				float x = eleW*j;
				ran = ElementAttr.eElementAttr.BLUE_RECT;
				boolean ret = bCheck2Line(elementArray, i, j);
				if(ret)
			    {
					eleAttr = filterSpeAttr(elementArray,i,j,elementAttr);
				}
				else
				{
					eleAttr = elementAttr;
				}
				int num = MathUtils.random(0,eleAttr.size()-1);  
				ran = (ElementAttr.eElementAttr) eleAttr.get(num);
				Log.i("BoardElm", "i = " + i + " ,j = " + j + " ,ret = " + ret + "  ,ran = " + num);
				// Non-playable cells still get an Element, marked NOTILE, so no slot is null and
				// elesMap holds Row * Column children, the count that render and
				// doElesFallDownFnsResponse log against.
				elementArray[i][j] = new Element(i, j, LevelManager.tileData[level][i][j] != 0? ElementAttr.eElementAttr.NOTILE:ran,x, y,eleW,eleH);
				elesMap.addActor(elementArray[i][j]);
			}
		}
		// Outline layer, added after elesMap so it draws over the elements; shuWidth is the
		// thickness of a vertical edge strip and is used to push strips outside or inside a cell.
		pointGroup = new BackBlockGroup();
		pointGroup.setPosition(leftGap, bottomGap);
		pointGroup.setSize(getWidth(), getHeight());
		float shuWidth = GameAssets.rightShu.getRegionWidth();
		for(int i = 0; i < Row; i++)
		{
			float y = eleW * i;
			for(int j=0;j < Column;j++)
			{
				float x = eleW*j;
				if(LevelManager.tileData[level][i][j] == 0 )
				{
					//横线
					if(i == 0 ){
						ParabolaImage pairImage = new ParabolaImage(GameAssets.shangHeng);
						pairImage.setPosition(x,y - shuWidth + 1);
						pointGroup.addActor(pairImage);		
					}
					else if(i == Row - 1){
						ParabolaImage pairImage = new ParabolaImage(GameAssets.shangHeng);
						pairImage.setPosition(x,y + eleH - 1);
						pointGroup.addActor(pairImage);		
					}
					
					
					if(j == 0){
						ParabolaImage pairImage = new ParabolaImage(GameAssets.rightShu);
						pairImage.setPosition(x - shuWidth,y );
						pointGroup.addActor(pairImage);		
					}
					else if(j == Column - 1){
						ParabolaImage pairImage = new ParabolaImage(GameAssets.rightShu);
						pairImage.setPosition(x + eleW ,y + 1);
						pointGroup.addActor(pairImage);	
					}
					
					// Neighbour tile values default to 1, so cells off the board count as
					// non-playable. The variables read row i + 1 for the names with "down" and row
					// i - 1 for those with "up". An outer corner piece is drawn when one diagonal
					// and its two orthogonal neighbours sum to 3, which with values of 0 and 1
					// means all three are non-playable. Example: a playable cell in column 0 on
					// the top row has all three of those left-side values at the default 1, so the
					// corner at y + eleH is drawn.
					int leftRTID = 1;
					int rightRTID = 1;
					int upRTID = 1;
					int downRTID = 1;
					int rightUpID = 1;
						int leftUpID = 1;
							int rightDownID = 1;
							int leftDownID = 1;
						if(j > 0)
							leftRTID = 
							LevelManager.tileData[level][i][j - 1];
						if(j < Column - 1)
							rightRTID = 
							LevelManager.tileData[level][i][j + 1];
						
						if(i < Row - 1)
							downRTID = 
							LevelManager.tileData[level][i + 1][j];
						
						
						if(i > 0)
							upRTID = 
							LevelManager.tileData[level][i - 1][j];
						
						if(j > 0 && i < Row - 1)
							leftDownID
							= LevelManager.tileData[level][i + 1][j-1];
						
						if(j > 0 && i > 0)
							leftUpID= LevelManager.tileData[level][i - 1][j-1];

						if(j < Column - 1 && i < Row - 1)
							rightDownID = LevelManager.tileData[level][i + 1][j + 1];
						
						if(j < Column - 1 && i  > 0)
							rightUpID = LevelManager.tileData[level][i - 1][j + 1];
						
							float tS = GameAssets.rightShu.getRegionWidth();
						
						
						if(leftDownID + (leftRTID + downRTID) == 3)
						{
							ParabolaImage rounder = new ParabolaImage(GameAssets.waiJiao);
							rounder.setPosition((x - tS / 2 - 10/2) - 0.5f, (y + eleH -
								tS / 2 - 10/2 - 3));
								rounder.setOrigin(10,10);
								rounder.setRotation(90);
								
							pointGroup.addActor(rounder);		
						}
					
						if(leftUpID + (leftRTID + upRTID) == 3)
						{
							ParabolaImage rounder = new ParabolaImage(GameAssets.waiJiao);
							rounder.setRotation(180);
							rounder.setOrigin(10,10);
							rounder.setPosition((x - tS / 2 - 10/2), (y
							- tS / 2 - 10/2 +1));
							
							pointGroup.addActor(rounder);
								
						}
					
						if(rightUpID + (rightRTID + upRTID) == 3)
						{
							ParabolaImage rounder = new ParabolaImage(GameAssets.waiJiao);
							rounder.setPosition((x + eleH - tS / 2 - 10/2)-2.5f, (y
							 - tS / 2 - 10/2));
							rounder.setOrigin(10,10);
								rounder.setRotation(270);
							pointGroup.addActor(rounder);	
						}
					
						if(rightDownID + (rightRTID + downRTID) == 3)
						{
							ParabolaImage rounder = new ParabolaImage(GameAssets.waiJiao);
							rounder.setPosition((x + eleW - tS / 2 - 10/2)-2.5f, (y + eleH -
								tS / 2 - 10/2 - 3));
							pointGroup.addActor(rounder);	
						}
				}
				else
				{
					
					// A non-playable cell enclosed along its row and column by playable cells gets
					// the tile2 filler.
					if(fillTile2(level,i,j))
					{
						ParabolaImage tile2Block = new  ParabolaImage(GameAssets.tile2);
						tile2Block.setPosition(x, y);
						pointGroup.addActor(tile2Block);
					}
					//横
					if(i == 0){
						// For a non-playable cell, edge strips go on the sides that face a
						// playable neighbour, drawn inside this cell's square; the bottom and top
						// rows only look at the row next to them because the other side is off the
						// board.
						if(LevelManager.tileData[level][i + 1][j] == 0)
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.shangHeng);
							pairImage.setPosition(x,y + eleH - shuWidth);
							pointGroup.addActor(pairImage);	
						}
					}
					else if(i == Row - 1){
						if(LevelManager.tileData[level][i - 1][j] == 0)
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.shangHeng);
							pairImage.setPosition(x,y);
							pointGroup.addActor(pairImage);	
						}	
					}
					else{
						if(LevelManager.tileData[level][i + 1][j] == 0)
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.shangHeng);
							pairImage.setPosition(x, y + eleH - shuWidth);
							pointGroup.addActor(pairImage);		
						}
						if(LevelManager.tileData[level][i - 1][j] == 0){
							ParabolaImage pairImage = new ParabolaImage(GameAssets.shangHeng);
							pairImage.setPosition(x,y);
							pointGroup.addActor(pairImage);		
						}
					}
					
					
					if(j == 0){
						if(LevelManager.tileData[level][i][j + 1] == 0){
							ParabolaImage pairImage = new ParabolaImage(GameAssets.rightShu);
							pairImage.setPosition(x + eleW - shuWidth,y);
							pointGroup.addActor(pairImage);		
						}
					}
					else if(j == Column - 1){
						if(LevelManager.tileData[level][i][j - 1] == 0){
							ParabolaImage pairImage = new ParabolaImage(GameAssets.rightShu);
							pairImage.setPosition(x ,y);
							pointGroup.addActor(pairImage);	
						}
					}
					else{
						if(LevelManager.tileData[level][i][j + 1] == 0){
							
							ParabolaImage pairImage = new ParabolaImage(GameAssets.rightShu);
							pairImage.setPosition(x + eleW - shuWidth,y);
							pointGroup.addActor(pairImage);		
						}
						if(LevelManager.tileData[level][i][j - 1] == 0){
							
							ParabolaImage pairImage = new ParabolaImage(GameAssets.rightShu);
							pairImage.setPosition(x ,y);
							pointGroup.addActor(pairImage);	
						}
					}
					
				 
					
						// Inner corner pieces are drawn where two orthogonal neighbours of a
						// non-playable cell have tile values summing to 0, each rotated to face
						// the corner between those two neighbours.
						if( i  < Row - 1 && j >0 && 
							LevelManager.tileData[level][i][j-1] + LevelManager.tileData[level][i+1][j] 
								== 0 )
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.tile);
							pairImage.setRotation(180);
							pairImage.setOrigin(10/2, 10/2);
							pairImage.setPosition(x + 10 / 2 + 3, y + eleH - 10 / 2 - 3);
							pointGroup.addActor(pairImage);	
								
						}
						
						if( i > 0 && j> 0 && 
							LevelManager.tileData[level][i][j-1] + LevelManager.tileData[level][i-1][j] 
								== 0 )
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.tile);
							pairImage.setRotation(270);
							pairImage.setOrigin(10/2, 10/2);
							pairImage.setPosition(x - 10/2 + 3, y + 10/2 + 3);
							pointGroup.addActor(pairImage);	
								
						}
						
						
						if( i > 0 && j  < Column - 1 && 
							LevelManager.tileData[level][i][j+1] + LevelManager.tileData[level][i-1][j] 
								== 0 )
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.tile);
							pairImage.setPosition(x + eleW - 10 - 10 / 2 - 3, y - 10 / 2 + 3);
		
							pointGroup.addActor(pairImage);	
								
						}
						
						if(  i < Row - 1 && j  < Column - 1 && 
							LevelManager.tileData[level][i][j+1] + LevelManager.tileData[level][i+1][j] 
								== 0 )
						{
							ParabolaImage pairImage = new ParabolaImage(GameAssets.tile);
							pairImage.setRotation(90);
							pairImage.setOrigin(10/2, 10/2);
							pairImage.setPosition(x + eleW - 10/2 - 2.5f, y + eleH - 10 - 10 / 2 - 2.5f);
							pointGroup.addActor(pairImage);	
								
						}	
				}
			}
		}
		addActor(pointGroup);
	}

	/**
	 * Walks from the cell itself down its column (lower rows), up its column, left along its row
	 * and right along its row, adding one for each direction that reaches a playable cell before
	 * the board edge. It returns true only when all four directions do. Example: for the cell
	 * (4,3) with playable cells at (1,3), (7,3), (4,0) and (4,6), the count reaches 4 and the
	 * filler is drawn.
	 */
	private boolean fillTile2(int level, int row, int col) {
		boolean ret = true;
		int count;
		int i = row;
		while(true)
		{
			if(i < 0)
			{
				count = 0;
				break;
			}
			if(LevelManager.tileData[level][i][col] == 0)
			{
				count = 1;
				break;
			}
			i--;
		}
		for(int k = row; k < Row; k++)
		{
			if(LevelManager.tileData[level][k][col] == 0)
			{
				count++;
				break;
			}
		}
		for(int k = col; k >= 0; k--)
		{
			if(LevelManager.tileData[level][row][k] == 0)
			{
				count++;
				break;
			}
		}
		for(; col < Column; col++)
		{
			if(LevelManager.tileData[level][row][col] == 0)
			{
				count++;
				break;
			}
		}
		return count != 4 ? false : ret;
	}

	/**
	 * Rising timer for the block screen: risingTime counts elapsed seconds, and risingGapTime is
	 * how many must pass before a rise.
	 */
	private final float risingGapTime = 10;
	private float risingTime = 0.0f;
	private long risingDelaTime = 0;
	/**
	 * Called from render only for BlockGameScreen. risingTime grows by one when more than 1000 ms
	 * have passed since the last stamp; because the stamp starts at 0 the first increment comes on
	 * the first frame. A rise happens once the count exceeds 10 and bdoRising finds every element
	 * NORMAL, and then the count restarts at 0.
	 */
	public void renderRisingTime(long now) {
		
		if(now > risingDelaTime + 1000 )
		{
			risingDelaTime = System.currentTimeMillis();
			risingTime += 1;
		}
		
		if(bdoRising())
		{
			doRising();
			risingTime = 0;
		}
	}

	/*
	 * 检测元素内是否有障碍物
	 * */
	private List checkBlockList(List list) {
		// Adds BLOCK elements directly below, left or right of each matched element to the run, so
		// blocks next to a match are destroyed with it. The list grows while it is walked, but
		// appended elements are BLOCK and are not expanded further. A block's overlapping flag
		// marks it as already added, so a block touching two matched elements is added once;
		// setOverlappingEleFlag later resets these flags.
		for(int i = 0; i < list.size();i++)
		{
			Element ele = (Element) list.get(i);
			if(ele.getAttr() != ElementAttr.eElementAttr.BLOCK)
			{
				List blockList = getBtLeftRightSide(ele);
				for(int j = 0;j < blockList.size();j++)
				{
					Element tmp = (Element) blockList.get(j);
					if(tmp.getAttr() == ElementAttr.eElementAttr.BLOCK)
					{
						//看看是否重复有了，有的话不加
						if(!tmp.getOverlappingEleFlag())
						{
						list.add(tmp);
						tmp.setOverlappingEleFlag(true);
						}
					}
				}
			}
		}
		
		return list;
	}

	/**
	 * 检测所有数据中是否有可以消除的单元
	 */
	private synchronized boolean checkHasMove(Element[][] eleArray){	
		// Reports whether the grid already holds a run of three or more equal, NORMAL elements.
		// num counts consecutive equal adjacent pairs and resets on a break, so num reaching 2
		// means three in a row. Example: the row B A A A gives num 0, 1, 2 over the first three
		// pairs and returns true. EMPTY, BLOCK, NOTILE and KING never form a pair.
		boolean result = false;
		
		for(int i=0;i<eleArray.length;i++){    //遍历整张表格中所有元素是否存在移动的可能性
			int num=0;
			for(int j=0;j<eleArray[0].length-1;j++){
				//水平判断
				if(
				   	
				   eleArray[i][j]!=null &&
				   eleArray[i][j + 1] != null&&  
				   eleArray[i][j].getAttr() == 
				   eleArray[i][j+1].getAttr() &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE&&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.KING &&
				   ElementStatus.NORMAL == eleArray[i][j].getElementStatus() &&
				   ElementStatus.NORMAL == eleArray[i][j + 1].getElementStatus()
				   
				  ){
						 num++;
					}
				else{
					 num=0;
				     }
				if(num>=2){
					 result = true;
					 break;
				}
			}
			if(result)
				return result;
	}
		for(int j=0;j<eleArray[0].length;j++){
				
			    int num= 0;
				for(int i=0;i<eleArray.length-1;i++){ //垂直判断
					if(
					   eleArray[i] [j] != null&&
					   eleArray[i + 1] [j] != null&&
					   eleArray[i] [j].getAttr()
					   == eleArray[i + 1] [j].getAttr() &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.KING &&
					   ElementStatus.NORMAL == eleArray[i][j].getElementStatus() &&
					   ElementStatus.NORMAL == eleArray[i + 1][j].getElementStatus()
					  ){
						  
						 num++;
					}
					else{
					 num=0;
				    }
					if(num>=2){
					 result = true;
					 break;
					}
				}
			}
		return result;
	}

	/****
	 * 检测是否生成新元素
	 */
	private List checkNewList(List list) {
		// Prepares one run for removal. Each element's fly-out is staggered by 0.1 s per list
		// position, and an element carrying a range adds the elements its blast covers. Those
		// added elements are visited later in the same loop, so a special caught in another's
		// blast fires too. Range 1 takes its column, 2 its row, 4 its four orthogonal neighbours,
		// 5 all eight neighbours, 6 every NORMAL element with its attribute; ranges other than 6
		// skip elements already listed, non-NORMAL ones, KING and NOTILE.
		for(int i = 0; i < list.size();i++)
		{
			
			((Element)list.get(i)).setFlyDelayTime(0.1f* i);  
			
			int range = ((Element) list.get(i)).getRange();
			if(range > 0)
			{
				Element ele = (Element) list.get(i);
				switch(ele.getRange())
				{
				//清除整列
				case 1:
					int column = ele.columnIndex;	
					for(int k = 0 ; k < elementArray.length ;k++)
					{
						if(
						   !list.contains(elementArray[k][column])&& 
						   ElementStatus.NORMAL == 
						   elementArray[k][column].getElementStatus()&& 
						   elementArray[k][column].getAttr()
						   != 
						   ElementAttr.eElementAttr.KING&&
						   elementArray[k][column].getAttr()
						    != 
						   ElementAttr.eElementAttr.NOTILE
						   )
							list.add(elementArray[k][column]);
					}
					// Every element of the list is re-tagged with range 1 and re-staggered, not
					// only the column just added.
					for(int j = 0; j < list.size(); j++ )
					{
					
						((Element)list.get(j)).setDisappear(2);
						((Element)list.get(j)).setFlyDelayTime(0.1f* j);
					}
					// Column lightning is anchored at the column's bottom element, moved 20 px
					// left and down, in board coordinates (elesMap's offset added).
					thunderColAni.setPosition(elementArray[0][column].getX() + elesMap.getGroupX() - 20
							, elementArray[0][column].getY() +elesMap.getGroupY() - 20);
					thunderColAni.start();
					MusicManager.getInstance().playMusic("lightning.ogg", false);
					break;
					
				//清除整行
				case 2:
					int row = ele.rowIndex;
					for(int k = 0 ; k < elementArray[0].length ;k++)
					{
						if(
						  !list.contains(elementArray[row][k])&& 
						   ElementStatus.NORMAL == 
						   elementArray[row][k].getElementStatus()&& 
						   elementArray[row][k].getAttr() != 
						   ElementAttr.eElementAttr.KING &&
						   elementArray[row][k].getAttr() != 
														ElementAttr.eElementAttr.NOTILE
						   )
						list.add(elementArray[row][k]);
					}
					// For range 2 every element in the list is re-tagged, but the stagger set at
					// the top of the loop is kept.
					for(int j = 0; j < list.size(); j++ )
					{		
						((Element)list.get(j)).setDisappear(1);
						
					}
					thunderRowAni.setPosition(-40 ,elementArray[row][0].getY() + elesMap.getGroupY());
					thunderRowAni.start();
					MusicManager.getInstance().playMusic("lightning.ogg", false);
					break;
				case 4:
					//向四周扩散
					if(ele.rowIndex < elementArray.length - 1
							&& 
							!list.contains(elementArray[ele.rowIndex + 1][ele.columnIndex])&&
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex + 1][ele.columnIndex].getElementStatus()
							 &&
							elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr() != 
														ElementAttr.eElementAttr.KING&&
							elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr() != 
														ElementAttr.eElementAttr.NOTILE
							)
						list.add(elementArray[ele.rowIndex + 1][ele.columnIndex]);
					if(ele.rowIndex > 0 &&
						
							!list.contains(elementArray[ele.rowIndex - 1][ele.columnIndex])&& 
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex - 1][ele.columnIndex].getElementStatus()&&
							elementArray[ele.rowIndex - 1][ele.columnIndex].getAttr() != 
											ElementAttr.eElementAttr.KING&&
							elementArray[ele.rowIndex - 1][ele.columnIndex].getAttr() != 
											ElementAttr.eElementAttr.NOTILE
							)
						list.add(elementArray[ele.rowIndex - 1][ele.columnIndex]);
					
					if(ele.columnIndex > 0 &&
							
							!list.contains(elementArray[ele.rowIndex][ele.columnIndex - 1])&& 
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex][ele.columnIndex - 1].getElementStatus()&&
							elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr() != 
											ElementAttr.eElementAttr.KING&&
							elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr() != 
														ElementAttr.eElementAttr.NOTILE
							)
						list.add(elementArray[ele.rowIndex][ele.columnIndex - 1]);
					
					if(ele.columnIndex < elementArray[0].length - 1
							&& 
							
							!list.contains(elementArray[ele.rowIndex][ele.columnIndex + 1])&&
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex][ele.columnIndex + 1].getElementStatus()&&
							elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.KING&&
							elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.NOTILE
							)
						list.add(elementArray[ele.rowIndex][ele.columnIndex + 1]);
					for(int j = 0; j < list.size(); j++ )
					{		
						((Element)list.get(j)).setDisappear(4);
					}
					MusicManager.getInstance().playMusic("sfx_bomb.ogg", false);
					break;
					
				case 5:
					//向四周及对角扩散
					if(ele.rowIndex < elementArray.length - 1
							&& 
							!list.contains(elementArray[ele.rowIndex + 1][ele.columnIndex])&&
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex + 1][ele.columnIndex].getElementStatus()
							 &&
							elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr() != 
														ElementAttr.eElementAttr.KING&&
							elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr() != 
														ElementAttr.eElementAttr.NOTILE
							)
						list.add(elementArray[ele.rowIndex + 1][ele.columnIndex]);
					if(ele.rowIndex > 0 &&
							!list.contains(elementArray[ele.rowIndex - 1][ele.columnIndex])
						   &&  
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex - 1][ele.columnIndex].getElementStatus()&&
							 elementArray[ele.rowIndex - 1][ele.columnIndex].getAttr() != 
																			ElementAttr.eElementAttr.KING&&
							 elementArray[ele.rowIndex - 1][ele.columnIndex].getAttr() != 
														ElementAttr.eElementAttr.NOTILE 
							)
						list.add(elementArray[ele.rowIndex - 1][ele.columnIndex]);
					
					if(ele.columnIndex > 0 && 
					 	!list.contains(elementArray[ele.rowIndex][ele.columnIndex - 1])&& 
							 ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex][ele.columnIndex - 1].getElementStatus()&&
							 elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr() !=
														ElementAttr.eElementAttr.KING&&
							 elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr() !=
														ElementAttr.eElementAttr.NOTILE
					  )
						list.add(elementArray[ele.rowIndex][ele.columnIndex - 1]);
					
					if(ele.columnIndex < elementArray[0].length - 1
							&&   !list.contains(elementArray[ele.rowIndex][ele.columnIndex + 1])
							&&   ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex][ele.columnIndex + 1].getElementStatus()
							&&
							 elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.KING&&
							 elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.NOTILE
							)
						list.add(elementArray[ele.rowIndex][ele.columnIndex + 1]);
					
					
					//left_up
					if(ele.columnIndex > 0 && ele.rowIndex > 0
							&& !list.contains(elementArray[ele.rowIndex - 1][ele.columnIndex - 1])
							&& 
							ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex - 1][ele.columnIndex - 1].getElementStatus()
							 &&
							elementArray[ele.rowIndex - 1][ele.columnIndex - 1].getAttr() != 
														ElementAttr.eElementAttr.KING&& 
							elementArray[ele.rowIndex - 1][ele.columnIndex - 1].getAttr() != 
														ElementAttr.eElementAttr.NOTILE)
						list.add(elementArray[ele.rowIndex - 1][ele.columnIndex - 1]);
					
					//left_down 
					if(ele.columnIndex > 0 && ele.rowIndex < elementArray.length - 1
							&& !list.contains(elementArray[ele.rowIndex + 1][ele.columnIndex - 1])
							&&  
							ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex + 1][ele.columnIndex - 1].getElementStatus()
							&& 
							elementArray[ele.rowIndex + 1][ele.columnIndex - 1].getAttr() != 
														ElementAttr.eElementAttr.KING&& 
							elementArray[ele.rowIndex + 1][ele.columnIndex - 1].getAttr() != 
														ElementAttr.eElementAttr.NOTILE)
						list.add(elementArray[ele.rowIndex + 1][ele.columnIndex - 1]);
					
					//right_up
					if(ele.columnIndex < elementArray[0].length - 1 && ele.rowIndex > 0
							&& !list.contains(elementArray[ele.rowIndex - 1][ele.columnIndex + 1])
							&&
							ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex - 1][ele.columnIndex + 1].getElementStatus()
							 &&
							 elementArray[ele.rowIndex - 1][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.KING&& 
							 elementArray[ele.rowIndex - 1][ele.columnIndex + 1].getAttr() !=
														ElementAttr.eElementAttr.NOTILE)
						list.add(elementArray[ele.rowIndex - 1][ele.columnIndex + 1]);
					
					//right_down 
					if(ele.columnIndex < elementArray[0].length - 1 && ele.rowIndex < elementArray.length - 1
							&&  !list.contains(elementArray[ele.rowIndex + 1][ele.columnIndex + 1])
							&& 
							ElementStatus.NORMAL == 
							 elementArray[ele.rowIndex + 1][ele.columnIndex + 1].getElementStatus()
							 &&
							elementArray[ele.rowIndex + 1][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.KING&& 
							elementArray[ele.rowIndex + 1][ele.columnIndex + 1].getAttr() != 
														ElementAttr.eElementAttr.NOTILE)
						list.add(elementArray[ele.rowIndex + 1][ele.columnIndex + 1]);
					
					for(int j = 0; j < list.size(); j++ )
					{		
						((Element)list.get(j)).setDisappear(5);
						((Element)list.get(j)).setFlyDelayTime(0.05f* j);
					
					}
					
					// The eight-neighbour blast plays a pooled star explosion centred on the
					// special element and shakes the board.
					AnimationActor crossAnimationActor = starbombAniPool.obtainAnimationActor();
					crossAnimationActor.setCenter(ele.getX() + elesMap.getGroupX()+ele.getWidth()/2f, 
							ele.getY()+elesMap.getGroupY()+ele.getHeight()/2f
							);
					crossAnimationActor.start();
					addActor(crossAnimationActor);
					showShake();
					MusicManager.getInstance().playMusic("sfx_bomb.ogg", false);
					break;
				case 6:
					//同色全部消除
					float delayTime = 0.0f;
					for(int k = 0; k < elementArray[0].length;k++ )
					{
						delayTime = 0.0f;
						for(int rowTmp = 0; rowTmp < elementArray.length; rowTmp++)
						{
							 //如果找到一个相同的颜色的元素，就进行添加到消除元素中,但是记住不要添加重复的  
							if(
								!list.contains(elementArray[rowTmp][k]) && 
								 ElementStatus.NORMAL == 
									elementArray[rowTmp][k].getElementStatus() &&
									elementArray[rowTmp][k].getAttr() == 
									ele.getAttr())
							{
								delayTime += 0.1f;
								elementArray[rowTmp][k].setFlyDelayTime(delayTime);	
								list.add(elementArray[rowTmp][k]);
							}
							
						}
					}
					for(int j = 0; j < list.size(); j++ )
					{		
						((Element)list.get(j)).setDisappear(6);
					}
					break;
				default:
					break;
				}
				
				// After any special fires, a random hit is armed with chance 1 in (levelIndex +
				// 11); at level 0 that is random(0, 10) landing on 1. The strike count is then 1
				// to Column - 1.
				int tmp = MathUtils.random(0, baseScreen.getCurrentLevel().levelIndex + 10);
				if(tmp == 1)
				{
					bRandomHit = true;
					tmp = MathUtils.random(1, Column -1);
					randomHitCount = tmp;
				}
			}		
			
		}
		return list;
	}

	/****
	 * 检测到是彩色时的处理,第一个是彩色元素，第二个是目标格子
	 * @param ele 彩色元素
	 * @param otherEle 目标格子
	 */
	private void clearSameColor(Element ele, Element otherEle) {
		// Handles a swap with the multicolour element: otherEle gets range 6, so checkNewList
		// gathers every NORMAL element of otherEle's attribute into one run with both swapped
		// elements. The rest mirrors eliminationOpt: overlap flags, upgrades of long runs, removal
		// of crossings and upgraded elements from the kill list, ice stripping, then removal and
		// refill. The method does nothing when the other element is KING or EMPTY.
		if(otherEle.getAttr() == ElementAttr.eElementAttr.KING ||
			otherEle.getAttr() == ElementAttr.eElementAttr.EMPTY
			)
			return;
		
		List list = new ArrayList();
		list.add(ele);
		list.add(otherEle);
		otherEle.setRange(6);
		
		//检测是否生成了新的元素  
		List chkList = null;
		chkList = new ArrayList();
		// The single run is wrapped in an outer list because the helpers below expect a list of
		// runs.
		chkList.add(checkNewList(list));
		
		//去除1.重复对象  2.大于3个的对象  3.去除非重复对象的已是显示状态的对象
		setOverlappingEleFlag(chkList);
		List newEle = removeThan4Ele(chkList);
				
		List chkList2 = removeRepeatEle(chkList);
		for(int i=0;i < newEle.size();i++){
			for(int j = 0;j < chkList2.size();j++){
				if(((Element) newEle.get(i)).equals(chkList2.get(j))){
					chkList2.remove(j);
					break;
				}		
			}
		}
		
		for(int i=0;i < chkList2.size();i++)
		{
			if(((Element) chkList2.get(i)).bHaveIceAttr())
			{
				((Element) chkList2.get(i)).removeIceAttr();
				((Element) chkList2.get(i)).setFlyDelayTime(0.0f);
				// Removing at i and stepping i back keeps the element that shifts into position i
				// from being skipped.
				chkList2.remove(i);
				i--;
				MusicManager.getInstance().playMusic("sfx_ice.ogg", false);
			}
		}
		
		MusicManager.getInstance().playMusic("sfx_bomb.ogg", false);
		removeEles(chkList2);
		
		elementsFallDown();
	}

	/**
	 * Builds the colour pool from enum ordinals 1 through elementTypeNum, leaving out ordinal 0.
	 * Example: elementTypeNum 5 yields the values at ordinals 1 to 5; a count above
	 * values().length - 1 throws.
	 */
	private List crateEleAttrList(int elementTypeNum) {
		List list = new ArrayList();
		for(int i = 0; i < elementTypeNum; i++)
		{	
			list.add(ElementAttr.eElementAttr.values()[i + 1]);
		}
		return list;
	}

	public void create() {
		if(createdCallBackTask != null)
		{
			createdCallBackTask.createdCallBackTaskRunnable();
		}
	}

	/***
	 * 消除重复的元素,优化对象，比如十字 消除
	 * @param list
	 * @return
	 */
	private List removeRepeatEle(List list) {
		// Flattens the runs into one list and looks for an element listed twice, such as the
		// shared cell of an L or T shape. When the later copy is not part of a blast (disappear
		// 0), a plain element gets range 5 and is upgraded, while an element that already has a
		// range arms a random hit instead. Both copies are then taken out of the returned list, so
		// the crossing element is not destroyed.
		List newList = new ArrayList();
		List newElementList = new ArrayList();
		for(int i = 0; i < list.size();i++)
		{
			List lst = (List) list.get(i);
			for(int j = 0 ;j < lst.size(); j++)
			{
				newList.add(lst.get(j));
			}
		}
		
		for(int i = 0; i < newList.size() - 1; i++)
		{
			for(int j = i + 1; j < newList.size(); j++)
			{
				//only choose one to optimize and compact
				if(((Element)newList.get(i)).equals(newList.get(j)))
				{
					if(((Element)newList.get(j)).getDisappear() == 0)
					{
						if(((Element)newList.get(j)).getRange() == 0 )
						{
							((Element)newList.get(j)).setRange(5);
							printEle("removeRepeatEle", (Element)newList.get(j));
							newElementList.add(newList.get(j));
						}
						else
						{
							bRandomHit = true;
							// Integer division: Column * 2 / 3 is 14 / 3 = 4, so 1 to 4 strikes.
							randomHitCount = MathUtils.random(1, Column * 2/3);
						}
						//直接移除
						newList.remove(j);
						newList.remove(i);
						i --;
						break;
					}
				}
			}
		}
		
		optRepeatEle(newElementList);
		
		return newList;
	}

	/***
	 * 优化对象，比如十字 消除，或者等于大于5个这样的
	 * @param list
	 */
	private void optRepeatEle(List list) {
		// Calls upgrade on each chosen element and clears its fly delay.
		for(Element ele: (List<Element>)list)
		{
			ele.upgrade();
			ele.setFlyDelayTime(0.0f);
		} 
	}

	/*
	 * 清除大于3个以上的元素，返回升级的元素列表
	 * */
	private List removeThan4Ele(List list) {
		// For each run longer than three whose first element is not part of a blast, keeps one
		// element and upgrades it: the middle one (size / 2) by default, or in a run of four the
		// second or third element when it is one of the swapped cells in ele1 or ele2. A
		// horizontal four gets range 1, a vertical four range 2, five or more range 6. Run sizes
		// include any BLOCK neighbours that checkBlockList appended. Returns the kept elements,
		// already upgraded.
		List newList = new ArrayList();
		int m = 0; 
		for(m = 0; m < list.size();m++)
		{
			List lst = (List) list.get(m);
			if(lst.size() > 3 &&((Element)lst.get(0)).getDisappear() == 0)//需要把第一个未消除的元素标记
			{				
				// Example: a four-run on columns 1 to 4 defaults to index 2 (column 3); if the
				// drag ended on column 2, index becomes 1.
				int index = lst.size() / 2;
				if(lst.size() <= 4)    //长度为4
				{
					
					for(int i = 1 ; i < 3; i++)
					{
						int row = ((Element)lst.get(i)).rowIndex;
						int col = ((Element)lst.get(i)).columnIndex;
						if((row == ele1[0] && col == ele1[1])||
								(row == ele2[0] && col == ele2[1]))
						{
							index = i;
							break;
						}
					}
					// A run whose first two elements share a row is horizontal.
					if(((Element)lst.get(0)).rowIndex == ((Element)lst.get(1)).rowIndex)
					{	
							
						((Element)lst.get(index)).setRange(1);
						
						// In game mode 1, elements gathered by the neighbour helpers around the
						// run's ends get a collect number of 3, at most four of them for a
						// four-run; three-runs below use 2 for at most three.
						if(baseScreen.getGameMode() == 1)
						{
							List cList = new ArrayList();
							if(((Element)lst.get(0)).columnIndex > 0)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(0)).rowIndex,
										((Element)lst.get(0)).columnIndex +1);
								
								if(ele != null)
									cList.addAll(getUpBtLeft(ele));
							}
							if(((Element)lst.get(3)).columnIndex < Column - 1)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(3)).rowIndex,
										((Element)lst.get(3)).columnIndex - 1);
								
								if(ele != null)
								cList.addAll(getUpBtRight(ele));
							}
							
							if(cList != null)
							for(int c = 0; c < cList.size() && c < 4; c++)
							{			
								((Element)cList.get(c)).setCollectNumber(3);
							}	
						}
					}
					else
					{
						
						((Element)lst.get(index)).setRange(2);
						
						if(baseScreen.getGameMode() == 1)
						{
							List cList = new ArrayList();
							if(((Element)lst.get(0)).rowIndex  > 0)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(0)).rowIndex + 1,
										((Element)lst.get(0)).columnIndex);
								if(ele != null)
									cList.addAll(getBtLeftRight(ele));
							}
							if(((Element)lst.get(3)).rowIndex < Row - 1)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(3)).rowIndex - 1,
										((Element)lst.get(3)).columnIndex);
								if(ele != null)
									cList.addAll(getUpLeftRight(ele));
							}
							
							if(cList != null)
							for(int c = 0; c < cList.size() && c < 4; c++)
							{			
								((Element)cList.get(c)).setCollectNumber(3);
							}	
						}
						
					}			
				}
				else
				{
					((Element)lst.get(index)).setRange(6);
				}
				
				printEle("removeThan4Ele", (Element)lst.get(index));
				newList.add(lst.get(index));
			}
			else if(lst.size() > 2 &&((Element)lst.get(0)).getDisappear() == 0)
			{
					if(((Element)lst.get(0)).rowIndex == ((Element)lst.get(1)).rowIndex)
					{
						if(baseScreen.getGameMode() == 1)
						{
							List cList = new ArrayList();
							if(((Element)lst.get(0)).columnIndex > 0)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(0)).rowIndex,
										((Element)lst.get(0)).columnIndex +1);
								if(ele != null)
									cList.addAll(getUpBtLeft(ele));
							}
							if(((Element)lst.get(2)).columnIndex < Column - 1)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(2)).rowIndex,
										((Element)lst.get(2)).columnIndex - 1);
								
								if(ele != null)
								cList.addAll(getUpBtRight(ele));
							}
							
							if(cList != null)
							for(int c = 0; c < cList.size() && c < 3; c++)
							{			
								((Element)cList.get(c)).setCollectNumber(2);
							}
						}	
					}
					else
					{
						if(baseScreen.getGameMode() == 1)
						{
							List cList = new ArrayList();
							if(((Element)lst.get(0)).rowIndex > 0  )
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(0)).rowIndex + 1,
										((Element)lst.get(0)).columnIndex);
								if(ele != null)
									cList.addAll(getBtLeftRight(ele));
							}
							if(((Element)lst.get(2)).rowIndex < Row - 1)
							{
								Element ele = getElementByRowCol(
										((Element)lst.get(2)).rowIndex - 1,
										((Element)lst.get(2)).columnIndex);
								if(ele != null)
									cList.addAll(getUpLeftRight(ele));
							}
							
							if(cList != null)
							for(int c = 0; c < cList.size() && c < 3; c++)
							{			
								((Element)cList.get(c)).setCollectNumber(2);
							}
						}
					}
			}
		}
		optRepeatEle(newList);
		return newList;
	}
	
	/*
	 * 集合中元素重复对象进行标示，返回重复Element列表
	 * */
	private List setOverlappingEleFlag(List list) {
		// Clears the overlapping flag on every element of every run, which also wipes the marks
		// checkBlockList left, then sets it on each element that appears again later in the
		// flattened list and returns those later copies.
		List newList = new ArrayList();
		List newElementList = new ArrayList();
		for(int i = 0; i < list.size();i++)
		{
			List lst = (List) list.get(i);
			for(int j = 0 ;j < lst.size(); j++)
			{
				((Element)lst.get(j)).setOverlappingEleFlag(false);
				newList.add(lst.get(j));
			}
		}
		
		for(int i = 0; i < newList.size() - 1; i++)
		{
			for(int j = i + 1; j < newList.size(); j++)
			{
				if(((Element)newList.get(i)).equals(newList.get(j)))
				{
					//交叉点 设置flag
					((Element)newList.get(j)).setOverlappingEleFlag(true);
					newElementList.add(newList.get(j));
				}
			}
		}
		
		return newElementList;
	}

	final void setShowKingElement(int kingsToSpawn) {
		this.kingsToSpawn = kingsToSpawn;
	}

	//点击检测
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Screen position is unprojected through the stage camera into stage coordinates; if that
		// throws, the press is rejected with false.
		Vector3 vec3 = new Vector3(x,y,0);
		try{
			getStage().getCamera().unproject(vec3);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
		// x1 is stored for every press, inside the board or not, and arms touchDragged until
		// touchUp or a swap clears it.
		x1 = vec3.x;
		y1 = vec3.y;
		
		Log.i("BoardElm", "getGameStatus() = " + (baseScreen.getGameStatus()).ordinal());
		if(checkAvailablePoint(x1, y1) && baseScreen.getGameStatus() == GameState.START)
		{
			Log.i("BoardElm", "touchDown ->   x1 = " + x1 + " ,y1 = " + y1);
			//table touch
			int ttR = (int)((y1 - getY() - elesMap.getGroupY())/(getEleWidth()));
			int ttC = (int)((x1 - getX() - elesMap.getGroupX())/(getEleWidth()));
			Log.i("BoardElm", "tmpR = " + ttR + ", tmpC = " + ttC);
			int level = baseScreen.getCurrentLevel().levelIndex;
			// A cell becomes the selection only when it is NORMAL and playable; returning true
			// either way marks the press handled.
			if(elementArray[ttR][ttC].getElementStatus() == ElementStatus.NORMAL
					&& LevelManager.tileData[level][ttR][ttC] == 0)
			{
				ele1[0] = ttR;
				ele1[1] = ttC;
				Log.i("BoardElm", "ele1[0] = " + ele1[0]
						+", ele1[1] = " + ele1[1]
						);
				setFocus(ele1[0],ele1[1]);
			}
		}
		return true;
	}
	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}
	
	
	
	//移动
		@Override
		public boolean touchDragged(int x, int y, int pointer) {
			// Works only while a press is armed. The cell under the pointer becomes ele2, and a
			// Manhattan distance of exactly 1 from ele1 means an orthogonal neighbour, which
			// starts a swap with isBack true. Example: ele1 (3, 2) and the pointer over (3, 3)
			// give 0 + 1 = 1. Clearing x1 afterwards limits one drag to one swap.
			if(x1 != 0)
			{
				Vector3 vec3 = new Vector3(x,y,0);
				try{
					getStage().getCamera().unproject(vec3);
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
					return false;
				}
				
				x2 = vec3.x;
				y2 = vec3.y;		
				
				//判断是否能移动  判断相邻情况   
			    if(checkAvailablePoint(x2, y2) && baseScreen.getGameStatus() == GameState.START)
				{					
			    	ele2[0] = (int)((y2 - getY() - elesMap.getGroupY())/(getEleWidth()));
					ele2[1] = (int)((x2 - getX() - elesMap.getGroupX())/(getEleWidth()));
			
					if((Math.abs(ele1[0] - ele2[0])+
						Math.abs(ele1[1] - ele2[1])) == 1)
					{
						
						//交换
						swapElePosition(ele1[0], ele1[1], ele2[0], ele2[1],true);
						x1 = 0;
						setUnFocus();
						Log.i("BoardElm", "ele2[0] = " + ele2[0]
								+", ele2[1] = " + ele2[1]
								);
						
					}
				}
			}
			return true;
		}
		
		
		/**
		 * Comparisons are strict, so a point exactly on an edge of the element area counts as
		 * outside.
		 */
		public boolean checkAvailablePoint(float x, float y)
		{
			boolean inLeft = x > touchX;
			boolean inRight = x < touchX + touchWith;
			boolean inBottom = y > touchY;
			boolean inTop = y < touchY + touchHeight;
			
			return inLeft && inRight && inBottom && inTop;
		}
	
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Releasing disarms touchDragged.
		x1 = 0;
		
	
		return true;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	/**
	 * Returning true marks key events handled, so processors after this one in a multiplexer do
	 * not receive them.
	 */
	@Override
	public boolean keyDown(int keycode) {
		return true;
	}

	@Override
	public boolean keyTyped(char character) {
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return true;
	}
	
	int randomArray[] = new int[]{-1,-1};
	/**
	 * Draws from [start, end] inclusive while avoiding three equal results in a row. randomArray
	 * holds the last two accepted values, -1 meaning unset, and a draw equal to both is redrawn
	 * recursively. Example: history 3, 3 and a draw of 3 causes another draw; a draw of 5 makes
	 * the history 3, 5. Once two equal values are stored, the call needs start < end to find a
	 * different value.
	 */
	public int randomdiff(int start,int end){
		int ret = MathUtils.random(start,end);
		if(randomArray [0] == -1)
		{
			randomArray[0] = ret;
		}
		else{
			if(randomArray [1] == -1)
			{
				randomArray[1] = ret;
			}
			else
			{
				if(randomArray[0] == randomArray[1] && randomArray[1] == ret)
				{
					ret = randomdiff(start, end);
				}
				else
				{
					 randomArray[0] = randomArray[1];
					 randomArray[1] = ret;
				}
			}
		}
		Log.i("BoardElm", "randomdiff - > value" + ret);
		return ret;
	}
	
	
	/**
	 * Returns len distinct values from 0 to range - 1, filling the array from its last slot; a
	 * value already taken is drawn again, so len must not exceed range. Example: len 3 and range 7
	 * can give {5, 0, 2}.
	 */
	int [] RandomNum(int len, int range) {
	    int[] ret = new int[len];

	    boolean[] state = new boolean[range];

	    Random rd = new Random();

	    do {
	        int next = rd.nextInt(range);

	        if (state[next] == false) {
	            len--;
	            ret[len] = next;
	            state[next] = true;
	        }

	    } while (len > 0);

	    return ret;
	}

	/**
	 * Besides running actions, checks the hint idle timer every frame.
	 */
	@Override
	public void act(float delta) {
		super.act(delta);
		bShowTips();
	}
		
	/**
	 * Has to be called each frame: the tween manager is advanced here by the frame delta. Only
	 * renderRisingTime depends on the screen type; the loop below runs on every screen despite its
	 * indent. Each swapping or falling element is asked to render, and the loop stops at the first
	 * one that returns true.
	 */
	public synchronized void render(SpriteBatch batch) {
		long now = System.currentTimeMillis();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		if(baseScreen instanceof BlockGameScreen)
			renderRisingTime(now);	
			SnapshotArray array = elesMap.getChildren();
			if(array.size != Column*Row)
			{
				Log.e("BoardElm", "array.size= "+ array.size);
			}
			for(int i = 0; i < array.size; i++)
			{
				Element ele = (Element)array.get(i);
				if(ele != null && (ele.getElementStatus() == ElementStatus.SWAPING || 
						ele.getElementStatus() == ElementStatus.FALLDOWNING) && ele.render(now))
				{
					break;
				}
			}
	}
	/***
	 * 处理下落到位的元素并检测下一步消除
	 * @param now
	 */
	public synchronized void doElesFallDownFnsResponse(long now){
		// Settles every falling element whose fall time is up, then picks the next step. A
		// remaining run starts another elimination pass; otherwise a pending random hit plus any
		// EMPTY or KING element resting on its column's lowest playable cell are removed and the
		// columns fall again; if nothing is removed and no hint move exists, the board is
		// reshuffled. The hint idle timer restarts at the end in every case.
		Log.i("BoardElm", "doElesFallDownFnsResponse begin");
		printEle();
		
		SnapshotArray array = elesMap.getChildren();
		if(array.size != Column*Row)
		{
			Log.e("BoardElm", "array.size= "+ array.size);
		}
		for(int i = 0; i < array.size; i++)
		{
			Element ele = (Element)array.get(i);
			if(ele.getElementStatus() == ElementStatus.FALLDOWNING)
			{							
				if(ele.bFallDownTimeout(now))
				{	doEachEleFalldown(ele);			
				}
			}
		}
		printEle();
		Log.i("BoardElm", "doElesFallDownFnsResponse end");
		
		if(checkHasMove(elementArray) == true )
		{
			Log.i("BoardElm", "checkHasMove() = true");
			eliminationOpt(elementArray);
		}
		else
		{		
			List list = new ArrayList();
			if(bRandomHit)
			{	
				// A random hit picks randomHitCount distinct columns and distinct rows and pairs
				// them by position, so no two strikes share a row or column. This needs
				// randomHitCount no larger than Row and Column, which holds for the counts from
				// checkNewList (at most Column - 1) and removeRepeatEle (at most 4).
				int[] col_array = RandomNum(randomHitCount,Column);
				int[] row_array = RandomNum(randomHitCount,Row);
				for(int i = 0; i < randomHitCount && i < thunderColCombAni.length; i++)
				{
					// KING, EMPTY, NOTILE, MUTILCOLOR and non-NORMAL cells are passed over without
					// a replacement, so fewer strikes than counted may land.
					if(elementArray[row_array[i]][col_array[i]].getAttr() != ElementAttr.eElementAttr.KING &&
							elementArray[row_array[i]][col_array[i]].getElementStatus()== ElementStatus.NORMAL &&
							elementArray[row_array[i]][col_array[i]].getAttr() != ElementAttr.eElementAttr.EMPTY &&
							 elementArray[row_array[i]][col_array[i]].getAttr() != ElementAttr.eElementAttr.NOTILE&&
							  elementArray[row_array[i]][col_array[i]].getAttr() != ElementAttr.eElementAttr.MUTILCOLOR
							)
					{				
						Log.w("BoardElm", "row["+i + "]" +row_array[i]+ " , col[" + i + "]" + col_array[i]);
						list.add(elementArray[row_array[i]][col_array[i]]);
						thunderColCombAni[i].setPosition( elementArray[row_array[i]][col_array[i]].getX() + elesMap.getGroupX() - 20, 
										elementArray[row_array[i]][col_array[i]].getY() +elesMap.getGroupY() - 30);
						thunderColCombAni[i].start();	
						MusicManager.getInstance().playMusic("lightning.ogg", false);
					}
					
				}
				bRandomHit = false;
				randomHitCount = 0;
			}
			
			// EMPTY and KING elements never join a run; once they reach the lowest playable cell
			// of their column they are removed here instead.
			for(int i = 0; i < array.size; i++)
			{
				Element ele = (Element)array.get(i);
				if(ele.getElementStatus() == ElementStatus.NORMAL)
				{
					if(ele.getAttr() == ElementAttr.eElementAttr.EMPTY
						|| ele.getAttr() == ElementAttr.eElementAttr.KING	
						)	{
					if(bButtom(ele))
						list.add(ele);
					}
				}
			}
			if(list.size() > 0){
				Log.i("BoardElm", "thund	erColCombAni removeEles");
				removeEles(list);
				elementsFallDown();
			}	
			else{
				
				 //没有可交换消除的组合时 刷新元素
				if(! (getChangeHitEles(elementArray) != null))
				{
					refreshElement();
					
				}		
			}
		}
		
		tipBeginTime = System.currentTimeMillis();
	}

	/**
	 * Ends one element's fall: it becomes NORMAL, is snapped to the position given by rowIndex and
	 * columnIndex when its integer coordinates disagree, drops its fall data, and a KING is
	 * checked for reaching the bottom.
	 */
	public void doEachEleFalldown(Element ele) {
		int spaceNum = ele.getFalldownSpanceNum();
		printEle(ele);
		Log.i("BoardElm", "fallToDstRow = " + spaceNum);
		if(spaceNum >= 0)
		{
			ele.setElementStatus(ElementStatus.NORMAL);
			printEle("cleanFallDownData", elementArray[ele.rowIndex][ele.columnIndex]);
			float y = eleW * ele.rowIndex;
			float x = eleW * ele.columnIndex;
			if((int)x != (int)ele.getX() || (int)y != (int)ele.getY())
			{
				Log.e("BoardElm", "doEachEleFalldown ele.rowIndex = " + ele.rowIndex + ", columnIndex = "
						+ ele.columnIndex + ", x = " + x + ", y = " + y + ", ele.getX() = " + ele.getX()
						+ ", ele.getY() = " + ele.getY());
				ele.setPosition(x, y);
			}
			ele.cleanFallDownData();
			checkKingElement(ele);
		}
	}

	/**
	 * Completes a swap animation. Both elements return to NORMAL and trade array slots and
	 * indices. A multicolour element clears every element of the other's attribute; separately, a
	 * new run triggers elimination, and in game mode 1 each of those two branches subtracts one
	 * move. With no run and isBack true the pair is animated back with isBack false, so the return
	 * swap ends here again and only clears the focus.
	 */
	public synchronized void doEleMoveFnsResponse(int row1, int co1, int row2, int co2, boolean isBack) {
		Log.i("BoardElm", "doEleMoveFnsResponse row1 = " + row1 + ", co1 = " + co1 + " ,row2 = " + row2 + " ,co2 = " + co2);
		if(elementArray[row1][co1] != null && elementArray[row2][co2] != null)
		{
			elementArray[row1][co1].setElementStatus(ElementStatus.NORMAL);
			elementArray[row2][co2].setElementStatus(ElementStatus.NORMAL);
			elementArray[row1][co1].setSwapBack(false);
			elementArray[row2][co2].setSwapBack(false);
			swapEleData(row1, co1, row2, co2);
			printEle();
			if(elementArray[row1][co1].getAttr() == ElementAttr.eElementAttr.MUTILCOLOR
					|| elementArray[row2][co2].getAttr() == ElementAttr.eElementAttr.MUTILCOLOR)
			{
				if(elementArray[row1][co1].getAttr() == ElementAttr.eElementAttr.MUTILCOLOR)
				{
					clearSameColor(elementArray[row1][co1], elementArray[row2][co2]);
				}
				else if(elementArray[row2][co2].getAttr() == ElementAttr.eElementAttr.MUTILCOLOR)
				{
					clearSameColor(elementArray[row2][co2], elementArray[row1][co1]);
				}
				if(baseScreen.getGameMode() == 1)
				{
					baseScreen.setMoveCount(baseScreen.getMoveCount() - 1);
				}
			}
			if(checkHasMove(elementArray))
			{
				Log.i("BoardElm", "checkHasMove() = true");
				eliminationOpt(elementArray);
				// After elimination, a KING swapped onto its column's lowest playable cell can
				// finish the level.
				checkKingElement(elementArray[row1][co1]);
				checkKingElement(elementArray[row2][co2]);
				if(baseScreen.getGameMode() == 1)
				{
					baseScreen.setMoveCount(baseScreen.getMoveCount() - 1);
				}
			}
			else
			{
				Log.i("BoardElm", "row1 = " + row1 + ", ele1[0] = " + ele1[0] + ", co1 = " + co1 + ", ele1[1]" + ele1[1]);
				if(isBack)
				{
					Log.i("BoardElm", "row1 == ele1[0] && co1 == ele1[1] && row2 == ele2[0] && co2 == ele2[1]");
					swapElePosition(row2, co2, row1, co1, false);
				}
				else
				{
					clearFocus();
				}
				x1 = 0;
				setUnFocus();
			}
			Log.i("BoardElm", " doEleMoveFnsResponse -> END1");
			printEle();
			Log.i("BoardElm", " doEleMoveFnsResponse -> END2");
		}
	}

	/**
	 * Swaps the two slots and also the elements' rowIndex and columnIndex, keeping each element's
	 * own indices in step with its slot.
	 */
	private synchronized void swapEleData(int row1, int co1, int row2, int co2) {
		Element first = elementArray[row1][co1];
		Element second = elementArray[row2][co2];
		elementArray[row1][co1] = second;
		elementArray[row2][co2] = first;
		int rowIndex = first.rowIndex;
		first.rowIndex = second.rowIndex;
		second.rowIndex = rowIndex;
		int columnIndex = first.columnIndex;
		first.columnIndex = second.columnIndex;
		second.columnIndex = columnIndex;
	}

	private synchronized void swapEleData(Element first, Element second) {}
	
	/**
	 * Fires showTips after 6000 ms without a reset of tipBeginTime and restarts the wait; returns
	 * whether it fired.
	 */
	public boolean bShowTips()
	{
		boolean ret  = false;
		if(	tipBeginTime != 0 && 
				System.currentTimeMillis() - tipBeginTime > 6000)
		{
			tipBeginTime = System.currentTimeMillis();
			showTips();
			ret = true;
		}
		return ret;
	}
	
	
	/**
	 * Needs backMap, which only the three block-capable screen types create.
	 */
	public boolean bBackMapEmpty() {
		return backMap.blocks.size() == 0;
	}

	/**
	 * Takes a finished block out of backMap, clears it and removes it from its parent.
	 */
	public void backBlockDestoryedCallBack(BackBlock block) {
		backMap.removeActor(block);
		block.clear();
		block.remove();
	}

	/**
	 * Plays the current combo sound, then advances to the next file if this removal came within
	 * 3500 ms of the previous one, otherwise starts over. Example: removals at 0, 2000, 4000 and
	 * 9000 ms play Combo1, Combo1, Combo2 and Combo3, because the index chosen for each call
	 * reflects the gap before the previous one.
	 */
	protected void caluPlayAudio() {
		MusicManager.getInstance().playMusic(playAudioFile[playAudioCount % 6], false);
		long now = System.currentTimeMillis();
		//短时间内连续消除则播放下一段连击音效
		if(Math.abs(now - playAudioTimePoint) < 3500)
		{
			playAudioCount++;
		}
		else
		{
			playAudioCount = 0;
		}
		playAudioTimePoint = now;
	}

	/**
	 * Scans each row, then each column, for runs of three or more equal, NORMAL elements.
	 * leftRightCount and upDownCount count equal adjacent pairs; a run is closed when the chain
	 * breaks or at the last pair of the line, then copied, extended with neighbouring blocks by
	 * checkBlockList and with blast areas by checkNewList, and stored in s. The runs then go
	 * through overlap flags, upgrades, crossing removal and ice stripping before removal and
	 * refill.
	 */
	private synchronized void eliminationOpt(Element [][] data)
	{
		Element eleArray[][] = elementArray;
		List leftRight = new ArrayList();   //存放水平方向的满足三个相同的元素	
		List s = new ArrayList();  //存放所检索到的可消除元素组
			
		for (int i = 0; i < eleArray.length; i++) {
			leftRight.clear();
			int leftRightCount = 0;
			
			// Example: the row B A A A C gives matching pairs at j = 1 and j = 2, leftRightCount
			// 2, and the break at j = 3 closes a run of A on columns 1 to 3.
			for (int j = 0; j < eleArray[0].length - 1; j++) {  //水平元素检测
				if(
				   eleArray[i][j]!=null &&
				   eleArray[i][j + 1] != null&&   
				   eleArray[i][j].getAttr() == 
				   eleArray[i][j+1].getAttr() &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.KING &&
				   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE &&
				   ElementStatus.NORMAL == eleArray[i][j].getElementStatus() &&
				   ElementStatus.NORMAL == eleArray[i][j + 1].getElementStatus()
				  ){ //是否可以消除检测     
						leftRightCount++;
					  if(leftRight.size() == 0 && 
							  eleArray[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
							  eleArray[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
							  eleArray[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE
							  )
						leftRight.add(eleArray[i][j]); //存放
					  if(
							  eleArray[i][j + 1].getAttr() != ElementAttr.eElementAttr.EMPTY &&
							  eleArray[i][j + 1].getAttr() != ElementAttr.eElementAttr.BLOCK &&
							  eleArray[i][j + 1].getAttr() != ElementAttr.eElementAttr.NOTILE
					  			)
						leftRight.add(eleArray[i][j+1]);
					  
					  // A run that reaches the last column never meets the break branch, so it is
					  // closed here.
					  if(leftRightCount>=2 && j == eleArray[0].length-2){
							   s.add(checkNewList(checkBlockList(new ArrayList(leftRight))));
							   leftRight.clear();
							   leftRightCount=0; //清空
					   }
				}else{
					if(leftRightCount>=2){
						     s.add(checkNewList(checkBlockList(new ArrayList(leftRight))));
					    
					}
					leftRight.clear();
					leftRightCount=0; //清空
					 
				} 
			}  
		}	

	
	
		List upDown = new ArrayList();   //存放垂直方向的满足三个相同的元素			
		leftRight.clear();
		// Same scan along each column, bottom row first.
		for (int j = 0; j < eleArray[0].length; j++) {
			upDown.clear();
			int upDownCount = 0;
			for (int i = 0; i < eleArray.length-1; i++) {     //垂直方向消除检测
				if(
					   eleArray[i][j]!=null && 				   
				       eleArray[i + 1] [j]!=null&&
					   eleArray[i][j].getAttr() == 
					   eleArray[i + 1] [j].getAttr() &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.KING &&
					   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE &&
					   ElementStatus.NORMAL == eleArray[i][j].getElementStatus() &&
					   ElementStatus.NORMAL == eleArray[i + 1] [j].getElementStatus()
					  ){ //是否可以消除检测   
					   upDownCount++;  //竖向可消除的个数
					   if(upDown.size() == 0 &&
							   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
				 			   eleArray[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
				 			  eleArray[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE 
					   			) {				  	 	
					       upDown.add(eleArray[i][j]); //存放
					   }
					   if(
							   eleArray[i + 1][j].getAttr() != ElementAttr.eElementAttr.EMPTY &&
				 			   eleArray[i + 1][j].getAttr() != ElementAttr.eElementAttr.BLOCK &&
				 			  eleArray[i + 1][j].getAttr() != ElementAttr.eElementAttr.NOTILE 
					   			)
					       upDown.add(eleArray[i + 1][j]);
					   if(upDownCount>=2 && i == eleArray.length -2){
						   	 s.add(checkNewList(checkBlockList(new ArrayList(upDown))));
						   	 upDown.clear();
						   	 upDownCount=0; //清空
					      }
					   }else{
						   if(upDownCount>=2){
							   s.add(checkNewList(checkBlockList(new ArrayList(upDown))));						   
						   }
						  
						   upDown.clear();
						   upDownCount=0; //清空
					      }     
			 }
		}
		
		setOverlappingEleFlag(s);
		List newEle = removeThan4Ele(s);
				
		List s2 = removeRepeatEle(s);
		// Upgraded elements are taken out of the kill list so they stay on the board.
		for(int i=0;i < newEle.size();i++){
			for(int j = 0;j < s2.size();j++){
				if(((Element) newEle.get(i)).equals(s2.get(j))){
					s2.remove(j);
					break;
				}		
			}
		}
		
		// Iced elements lose their ice instead of being destroyed this time.
		for(int i=0;i < s2.size();i++)
		{
			if(((Element) s2.get(i)).bHaveIceAttr())
			{
				((Element) s2.get(i)).removeIceAttr();
				s2.remove(i);
				i--;
				MusicManager.getInstance().playMusic("sfx_ice.ogg", false);
			}
		}

		removeEles(s2);
		
		elementsFallDown();		
	}

	/**
	 * For each element still in the board's actor tree (findActor searches descendants by name, so
	 * a copy already removed is skipped and logged) it adds the element's score, starts its
	 * fly-out and explosion, awards time for time elements, upgrades the block under it and
	 * removes it from elesMap. The element stays in elementArray, marked DESTORYING, until
	 * elementsFallDown replaces it. One floating score label and one combo sound follow per call.
	 */
	private void removeEles(List list) {
		int score = 0;
		for(int j = 0; j < list.size(); j++)
		{
			Element tmp = (Element) list.get(j);
			Log.i("BoardElm", "removeEles -> , j = " + j + " ,tmp.rowIndex = " + tmp.rowIndex + " ,tmp.columnIndex = "
					+ tmp.columnIndex + " ,tmp.getName() = " + tmp.getName());
			if(findActor(tmp.getName()) != null)
			{
				baseScreen.setScore(baseScreen.getScore() + tmp.getScore());
				baseScreen.addPercent(tmp.getScore());
				tmp.setElementStatus(ElementStatus.DESTORYING);
				if(tmp.getAttr() != ElementAttr.eElementAttr.KING)
				{
					FlyElement flyEle = new FlyElement(tmp);
					flyEle.setX(flyEle.getX() + elesMap.getX());
					addActor(flyEle);
					// Only a NormalGameScreen outside game mode 0 sends elements of a collected
					// attribute to the collect target. Every other element flies to its own centre
					// while shrinking and fading; in that path only game mode 0 adds its score to
					// the popup total, while the collect path adds the collect number.
					if((baseScreen.getGameMode() == 0 || !(baseScreen instanceof NormalGameScreen))
							|| !((NormalGameScreen) baseScreen).isCollectElement(tmp.getAttr()))
					{
						if(baseScreen.getGameMode() == 0)
						{
							score += tmp.getScore();
						}
						Timeline.createParallel().beginParallel()
								.push(Tween.to(flyEle, ActorAccessor.XY, 0.5f)
								.target(tmp.getX() + elesMap.getGroupX() + tmp.getWidth() / 2f,
								tmp.getY() + elesMap.getGroupY() + tmp.getHeight() / 2f))
								.push(Tween.to(flyEle, ActorAccessor.SCALE, 0.5f).target(0.0f, 0.0f)).push(Tween.to(flyEle, ActorAccessor.ALPHA, 0.5f).target(0.5f)).setUserData(flyEle)
								.setCallback(new BoardElmRemoveListener(this)).start(tweenManager);
					}
					else
					{
						score += tmp.getCollectNumber();
						((NormalGameScreen) baseScreen).addFlyElementCount(1);
						float targetX = baseScreen.getTargetCollectElementX(tmp.attribute);
						float targetY = baseScreen.getTargetCollectElementY(tmp.attribute);
						float x = baseScreen.localToStageCoordinates(flyEle, new Vector2()).x;
						float y = baseScreen.localToStageCoordinates(flyEle, new Vector2()).y;
						//飞行时间与距离成正比
						float flyTime = (float) Math.sqrt(Math.abs(targetX - x) * Math.abs(targetX - x)
								+ Math.abs(targetY - y) * Math.abs(targetY - y)) * 0.0025f;
						flyEle.setFlyToPoint(tmp.getX() + (targetX - x), tmp.getY() + (targetY - y));
						Timeline.createParallel().beginParallel()
								.push(Tween.to(flyEle, ActorAccessor.XY, flyTime)
								.target(targetX - x + tmp.getX(), targetY - y + tmp.getY()).ease(Cubic.IN).delay(flyEle.getFlyDelayTime()))
								.setUserData(flyEle).setCallback(new BoardElmFlyListener(this)).start(tweenManager);
						flyEle.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 1.0f * flyTime / 3f),
								Actions.scaleTo(0.8f, 0.8f, 2.0f * flyTime / 3f)));
					}
				}
				tmp.dispose();
				AnimationActor bombAni = new AnimationActor(0.05f, GameAssets.boxExpFrames, 0, 0, false, true, true, tag++);
				bombAni.setCenter(tmp.getX() + elesMap.getGroupX() + tmp.getWidth() / 2f,
						tmp.getY() + elesMap.getGroupY() + tmp.getHeight() / 2f);
				bombAni.start();
				addActor(bombAni);
				// Spin direction alternates with cell parity: an even row + column turns to +720
				// degrees and an odd one to -720, over 2 s.
				tmp.addAction(Actions.forever(Actions.rotateTo(((tmp.rowIndex + tmp.columnIndex) % 2 == 0
						? 1 : -1) * 720, 2.0f)));
				tmp.setOrigin(tmp.getWidth() / 2f, tmp.getHeight() / 2f);
				if(tmp.timebg != null)
				{
					baseScreen.addTime(tmp.getX() + elesMap.getGroupX() + getX(), tmp.getY() + elesMap.getGroupY() + getY(),
							tmp.getTimeValue());
				}
				elesMap.removeActor(tmp);
				// The slot is marked DESTORYING, which elementsFallDown reads to count gaps in
				// each column.
				elementArray[tmp.rowIndex][tmp.columnIndex].setElementStatus(ElementStatus.DESTORYING);
				if(baseScreen instanceof BlockGameScreen || baseScreen instanceof NormalGameScreen
						|| baseScreen instanceof PuzzleGameScreen)
				{
					BackBlock block = backMap.findBlock(tmp.rowIndex, tmp.columnIndex);
					if(block != null)
					{
						destoryElesMap.addBlockEffect(block);
						if(backBlockDestoriedListener != null)
						{
							block.setOnDestoriedCompleteListener(backBlockDestoriedListener);
						}
						block.upgrade();
					}
				}
				if(tmp.getAttr() == ElementAttr.eElementAttr.KING)
				{
					showKingDestoryToLeft(tmp);
				}
			}
			else
			{
				Log.e("BoardElm", "\u5b58\u5728\u4ea4\u53c9\u70b9  null == findActor(tmp.getName())");
			}
		}
		if(score > 0)
		{
			// The popup appears near the board centre, rises 100 px and fades over 1 s while
			// scaling up to 1.2 and back to 1.
			NumberLabel scoreLabel = new NumberLabel(0, (AtlasRegion) GameAssets.scoreFont, 6, getWidth() / 2f - 40f,
					getHeight() / 2f, 120f, GameAssets.scoreFont.getRegionHeight(), false);
			scoreLabel.setValue(score);
			Timeline.createParallel().beginParallel().push(Tween.to(scoreLabel, ActorAccessor.Y, 1.0f).target(scoreLabel.getY() + 100.0f)).push(Tween.to(scoreLabel, ActorAccessor.ALPHA, 1.0f).target(0.0f)).beginSequence()
					.push(Tween.to(scoreLabel, ActorAccessor.SCALE, 0.2f).target(1.2f, 1.2f)).delay(0.2f).push(Tween.to(scoreLabel, ActorAccessor.SCALE, 0.6f).target(1.0f, 1.0f)).end().setUserData(scoreLabel)
					.setCallback(new BoardElmRemoveActorListener(this)).start(tweenManager);
			addActor(scoreLabel);
		}
		caluPlayAudio();
	}
	
	/***
	 * 计算空位并让元素下落，补充新元素
	 */
	private void elementsFallDown(){
		// Per column, turns DESTORYING elements into DESTORYED and counts them as gaps, gives
		// every surviving element above a gap a fall distance equal to the gaps below it, extends
		// the course of elements already falling, and creates one new element per gap above the
		// board. All of them go to showFallDownResponse, which starts the tweens and writes them
		// into elementArray. Example: with rows 1 and 3 destroyed, row 2 falls 1, rows 4 to 8 fall
		// 2, and the new elements target rows 8 and 7.
		Element[][] eleArray = elementArray;
		int kingAdded = 0;
		List elementNumList = new ArrayList();
		List swapList = new ArrayList();
		for (int j = 0; j < eleArray[0].length; j++) {
			int  eleIndex = 0;
			int emptyNum = 0;
			int firstEmptyRow = 255;
			swapList.clear();
			 //每一列查看空元素的个数，由于不是NOTILE对象需要下移
			for (int i = 0; i < eleArray.length; i++) {    
				
				Element ele = eleArray[i][j];
				if(ele.getAttr() != ElementAttr.eElementAttr.NOTILE)
				{
					if(ele.getElementStatus() == ElementStatus.DESTORYING)
					{
						ele.setElementStatus(ElementStatus.DESTORYED);
						emptyNum ++;
						firstEmptyRow = firstEmptyRow==255?i:firstEmptyRow;
					}
					else if(ele.getElementStatus() == ElementStatus.FALLDOWNING)
					{
						// eleIndex, the largest fall distance already in progress, only feeds the
						// log line.
						eleIndex = Math.max(eleIndex, ele.getFalldownSpanceNum());
					}	
					else if(ele.getElementStatus() != ElementStatus.DESTORYED && emptyNum > 0)
					{
						printEle(ele,emptyNum);
						ele.setFalldownSpanceNum(emptyNum);
						swapList.add(ele);
					}
				}
			}
			Log.i("BoardElm","col = "+j+", spaceNum = "+ emptyNum + ", beforeSpaceNum = "+ eleIndex);
			if(emptyNum > 0)
			{
				for(int i = 0; i < swapList.size(); i++)
				{
					elementNumList.add(swapList.get(i));
				}
				for (int row = 0; row < eleArray.length; row++)
				{						
					Element ele = eleArray[row][j];					
					//找出正在下落且位于空位上方的元素
					if(ele.getElementStatus() == ElementStatus.FALLDOWNING && ele.rowIndex > firstEmptyRow)
					{ 
						if(ele.rowIndex - emptyNum < 0)
						{
							try 
							{
								Log.e("BoardElm","ele.rowIndex = "+ele.rowIndex + ", spaceNum = "+ emptyNum);
								emptyNum = ele.rowIndex;
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}	
						int notleNum = getNotileNum(ele.rowIndex,ele.rowIndex - emptyNum,j);
						ele.setFalldownSpanceNum(ele.getFalldownSpanceNum() + emptyNum + notleNum);	
						Log.i("BoardElm","Before toY = " + ele.getMoveToY() +", now toY = " + (ele.getMoveToY() - emptyNum * eleW));
						ele.setMoveToPosition(ele.getMoveToX(),ele.getMoveToY() - (emptyNum + notleNum) * eleW);
						if(ele.getAttr() != ElementAttr.eElementAttr.KING)
						{
							Tween.to(ele, ActorAccessor.XY, ele.fallTime).ease(Bounce.OUT).target(
								ele.getMoveToX(),ele.getMoveToY()).start(tweenManager);
						}
						else
						{
							Tween.to(ele, ActorAccessor.XY, ele.fallTime).target(ele.getMoveToX(),ele.getMoveToY()).start(
									tweenManager);
							((AnimationActor)ele.show).showLastFrame();
						}
						ele.setFallFromTime(System.currentTimeMillis());
						ele.rowIndex -= (notleNum+emptyNum);
						if(ele.rowIndex < 0)
							ele.rowIndex = 0;
						if(ele.rowIndex >= Row)
							ele.rowIndex = Row - 1;
						
						if(ele.rowIndex * eleH != ele.getMoveToY())
						{
							Log.e("BoardElm","ele.getMoveToY() = " + ele.getMoveToY());
						}
						elementNumList.add(ele);
						printEle("changeBefore falldown Ele", ele);
					}
				}
				
				for(int i = 0; i < emptyNum; i++)
				{
					// New colours come from ordinals BEGIN + 1 to min(elementTypeNum, END ordinal)
					// through randomdiff, which avoids three identical draws in a row.
					int maxAttr = Math.min(elementTypeNum, ElementAttr.eElementAttr.END.ordinal());
					ElementAttr.eElementAttr value= ElementAttr.eElementAttr.values()[randomdiff(
							ElementAttr.eElementAttr.BEGIN.ordinal()+1,maxAttr)];
					// The first new element targets the top row and each further one the row below
					// it, shifted down past any NOTILE cells; all start above the board at
					// elesMap's offset plus the board height.
					int noTileNumber = getNotileNum(Row - 1,Row - 1 - i,j);
					Element newElement = new Element(Row - 1 - i - noTileNumber, j,value,
							eleW * j, 
							elesMap.getGroupY() + getHeight(),eleW,eleW);
					newElement.setMoveToPosition(newElement.getX(),eleW * (Row - 1 - i - noTileNumber));
					newElement.setElementStatus(ElementStatus.NEW);
					newElement.setFalldownSpanceNum(i + noTileNumber);	
					// At most one king per call, placed as the first new element of the first
					// column that has a gap.
					if(kingsToSpawn > 0 && i == 0 && kingAdded == 0)
					{
						kingAdded = 1;
						newElement.setAttr(ElementAttr.eElementAttr.KING,GameAssets.xingFrames);
						setShowKingElement(--kingsToSpawn);
					}
					else
					{
						// Example at level 0: tmp is 1 to 80, so 10, 11 or 13 (time bonus, game
						// mode 0 only) is a 3 in 80 chance, 21 or 22 (ice) 2 in 80, and 3 (EMPTY)
						// 1 in 80.
						int tmp = MathUtils.random(1, baseScreen.getCurrentLevel().levelIndex * 2 + 80);
						if(baseScreen.getGameMode() == 0 && ( tmp == 10 || tmp == 11 || tmp == 13))
						{
							newElement.setTimeAttr(5.0f);
						}
						if(tmp == 21 || tmp == 22)
						{
							newElement.addIceAttr();
						}
						if( tmp == 3)
						{
							newElement.setAttr(ElementAttr.eElementAttr.EMPTY);
						}
					}
					
					elesMap.addActor(newElement);
					
					
					elementNumList.add(newElement);
					
					if(newElement.rowIndex * eleH != newElement.getMoveToY())
					{
						Log.e("BoardElm","ele.getMoveToY() = " + newElement.getMoveToY());
					}
					printEle("elementsFallDown -> newElement",newElement);
					
				}
			}
		}

		showFallDownResponse(elementNumList);
		printEle();
		
	}

	/***
	 * 启动元素的下落动画
	 * @param elementNumList
	 */
	private void showFallDownResponse(List elementNumList)
	{
		// For each element not yet falling: a NEW king gets the spin-in, other NEW elements tween
		// to their target after a fifth of their fall time, and existing elements first add the
		// NOTILE cells they cross, lower rowIndex (clamped to the grid) and tween down. Each is
		// then marked FALLDOWNING with a start time. Every listed element, already falling or not,
		// is written into elementArray at its row, which is where the grid catches up with the
		// move.
		Long now = System.currentTimeMillis();
		for(int i = 0; i<elementNumList.size();i++)
		{
			Element Ele =(Element) elementNumList.get(i);
			int spaceNum = Ele.getFalldownSpanceNum();
			int status = Ele.getElementStatus();
			printEle("showFallDownResponse",Ele);
			if(status != ElementStatus.FALLDOWNING)
			{
				if(status == ElementStatus.NEW)
				{
					if(Ele.getAttr() == ElementAttr.eElementAttr.KING)
					{
						Ele.setFallTime(0.7f);	
						showKingElementAni(Ele);
					}
					else
					{
						Tween.to(Ele, ActorAccessor.XY, Ele.fallTime * 4f/5f).ease(Bounce.OUT).delay(
						Ele.fallTime * 1f/5f).target(Ele.getMoveToX(),Ele.getMoveToY()).start(
								tweenManager);
					}
				}       
				else
				{
					spaceNum += getNotileNum(Ele.rowIndex,Ele.rowIndex - spaceNum,Ele.columnIndex);				
					Ele.setFalldownSpanceNum(spaceNum);
					int tmp = Ele.getFalldownSpanceNum();
					// Since eleW equals eleH, rowIndex * eleH - tmp * eleW is the y of the landing
					// row.
					Ele.setMoveToPosition(Ele.getX(),Ele.rowIndex * eleH - tmp * eleW);
						Ele.rowIndex -= tmp;	
						if(Ele.rowIndex < 0)
							Ele.rowIndex = 0;
						if(Ele.rowIndex >= Row)
							Ele.rowIndex = Row - 1;
						Tween.to(Ele, ActorAccessor.XY, Ele.fallTime * 4f/5f).ease(Bounce.OUT).delay(Ele.fallTime * 1f/5f).target(
								Ele.getMoveToX(),Ele.getMoveToY()).start(tweenManager);
				}
				
				float y = eleW * Ele.rowIndex;
				float x= eleW*Ele.columnIndex;
				if((int)x != (int)Ele.getX() ||
				(int)y != (int)Ele.getMoveToY())
				{
					printEleError("showFallDownResponse",Ele);
					Log.e("BoardElm","showFallDownResponse "+
					"->to desElement ele.rowIndex=" + Ele.rowIndex 
					+ ", columnIndex = " + Ele.columnIndex+ ", x = "
					+ x + ", y = " + y + ", tmp.getX() = " + Ele.getX() 
					+ ", getMoveToY = "+ Ele.getMoveToY());
				}			
				Ele.setElementStatus(ElementStatus.FALLDOWNING);
				Ele.setFallFromTime(now);
			}
			
			try {
				if (Ele.rowIndex >= 0 && Ele.rowIndex < Row
						&& Ele.columnIndex >= 0 && Ele.columnIndex < Column) {
					elementArray [Ele.rowIndex][Ele.columnIndex] = Ele;
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}	
		Log.i("BoardElm", "showFallDownResponse end");
	}
	
	
	/**
	 * The king starts at the bottom centre of elesMap, ten times its size and fully transparent,
	 * then over 0.7 s moves to its target while returning to normal size, turning 359 degrees and
	 * fading in; the board shakes meanwhile.
	 */
	private void showKingElementAni(Element Ele)
	{
		Timeline.createParallel().beginParallel().push(Tween.to(Ele, ActorAccessor.XY,
				0.7f).target(Ele.getMoveToX(),Ele.getMoveToY())).push(Tween.to(Ele,ActorAccessor.SCALE,0.7f).target(1.0f,1.0f)).push(
				Tween.to(Ele,ActorAccessor.ROTATION,0.7f).target(359.0f)).push(Tween.to(Ele,ActorAccessor.ALPHA,0.7f).target(1.0f)).setUserData(Ele).setCallback(
						new BoardElmBlitzListener(this)).start(tweenManager);
		Ele.setOrigin(Ele.getWidth()/2, Ele.getHeight()/2);
		Ele.setScale(10);
		Color color = Ele.getColor();
		color.a = 0;
		Ele.setColor(color);
		Ele.setPosition((elesMap.getWidth() - Ele.getWidth())/2, 0);
		showShake();
	}

	/**
	 * 递归获取不可移动的总个数
	 */
	private int getNotileNum(int emptyIndex,int moveToIndex,int j) {
		// Counts NOTILE cells in column j from row emptyIndex down to moveToIndex. Each one pushes
		// the landing row a further step down, so when some are found it keeps counting over that
		// many rows below moveToIndex. Example: rows 6 to 4 hold one NOTILE, giving 1, and row 3
		// is checked next; if row 3 is NOTILE too the result is 2 and row 2 is checked. A row
		// below 0 ends the count.
		int ret = 0;
		for(int m = emptyIndex ; m >= moveToIndex; m--)
		{
			if(m < 0)
				break;
			if(elementArray [m][j].getAttr() == ElementAttr.eElementAttr.NOTILE)
			{			
				ret ++;	
			}
		}
		if(ret > 0)
		{
			ret += getNotileNum(moveToIndex-1,moveToIndex - ret,j);
		}
		return ret;
	}
	
	public void printEle(){
	}

	public void printEle(Element tmp1){
	}

	public void printEle(String tag,Element tmp1){
	}
	
	public void printEle(Element tmp1, int falldownSpanceNum) {
	}

	public void printErrorEle(String msg, Element ele1) {
	}
	
	public void printEleError(String msg, Element ele1) {
	}
	/**
	 * 查找Attr中未出现相邻三个水平或垂直相同的数组成的的数组
	 * @return ElementAttr的数组
	 */
	public List filterSpeAttr(Element [][]tmpelementArray,
			int indexRow,int indexCol,List list)
	{
		// Returns a copy of the colour pool without the colour of the two left neighbours when
		// they match, and without the colour of the two lower neighbours when they match; each
		// direction removes at most one entry and the caller's list is unchanged.
		List retList = new ArrayList(list);
		if(indexCol > 1 && tmpelementArray[indexRow][indexCol - 1].getAttr() == 
				tmpelementArray[indexRow][indexCol - 2].getAttr())
		{
			for(int i = 0; i < retList.size(); i++)
			{
				ElementAttr.eElementAttr eles = (ElementAttr.eElementAttr) retList.get(i);
				if(tmpelementArray[indexRow][indexCol - 1].getAttr().ordinal() == eles.ordinal())
				{
					retList.remove(i);
					break;
				}
			}
		}
		
		if(indexRow > 1 && tmpelementArray[indexRow - 1][indexCol].getAttr() == 
				tmpelementArray[indexRow - 2][indexCol].getAttr())
		{
			for(int i = 0; i < retList.size(); i++)
			{
				ElementAttr.eElementAttr eles = (ElementAttr.eElementAttr) retList.get(i);
				if(tmpelementArray[indexRow - 1][indexCol].getAttr().ordinal() == eles.ordinal())
				{
					retList.remove(i);
					break;
				}
			}
		}
		return retList;
	}


	public void  setElementTypeNum( int num)
	{
		elementTypeNum = num;
	}

	public void setCreateCallBack(CreatedCallBackTask createdCallBackTask) {
		this.createdCallBackTask = createdCallBackTask;
	}

	public float getEleWidth() {
		return eleW;
	}

	public Element getElementByRowCol(int row, int col) {
		return row >= 0 && row < Row && col >= 0 && col < Column ? elementArray[row][col] : null;
	}

	@Override
	public float getHeight() {
		return super.getHeight();
	}

	@Override
	public float getWidth() {
		return super.getWidth();
	}

	/**
	 * Reshuffles in place, bottom row first like initElement: every element whose attribute lies
	 * strictly between BEGIN and END gets a new random colour that avoids three in a row with the
	 * cells already refreshed to its left and below. Other attributes are kept, and no element is
	 * replaced.
	 */
	public void refreshElement()
	{
		ElementAttr.eElementAttr ran = ElementAttr.eElementAttr.BEGIN;
		
		List elementAttr = crateEleAttrList(elementTypeNum);
		List eleAttr;
		for(int i = 0; i < Row; i++)
		{
			float y = eleH * i;
			for(int j=0;j < Column;j++)
			{
				float x = eleW*j;
				ran = ElementAttr.eElementAttr.BLUE_RECT;
				boolean ret = bCheck2Line(elementArray, i, j);
				if(ret)
			    {
					eleAttr = filterSpeAttr(elementArray,i,j,elementAttr);
				}
				else
				{
					eleAttr = elementAttr;
				}
				int num = MathUtils.random(0,eleAttr.size()-1);  
				ran = (ElementAttr.eElementAttr) eleAttr.get(num);
				Log.i("BoardElm", "i = " + i + " ,j = " + j +
						" ,ret = " + ret +
						"  ,ran = " + num);
				if(elementArray[i][j].getAttr().ordinal() >
				ElementAttr.eElementAttr.BEGIN.ordinal() && 
				elementArray[i][j].getAttr().ordinal() <
				ElementAttr.eElementAttr.END.ordinal())
				{
					elementArray[i][j].refresh(ran);
				}

			}
		}

	}

	/**
	 * True when the level's tile table shows no playable cell below the element in its column,
	 * meaning it sits on that column's lowest playable cell; an element on row 0 gives true at
	 * once.
	 */
	public boolean bButtom(Element ele) {
		boolean ret = true;
		try {
			for(int i = ele.rowIndex - 1; 
					i >= 0; i--)
			{
			
				if(LevelManager.tileData[baseScreen.getCurrentLevel().levelIndex][i][ele.columnIndex] == 0)
				{
					ret = false;
					break;
				}
			}
			if(ret)
			{
				Log.i("BoardElm","bButtom = "+ret);
			}
			return ret;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}
	/**
	 * A KING on its column's lowest playable cell completes the level when it is the only king;
	 * with several, their rowIndex values must sum to less than 1. Example: kings on rows 0 and 2
	 * sum to 2, so the level goes on.
	 */
	public void checkKingElement(Element ele) {
		if(ele.getAttr() != ElementAttr.eElementAttr.KING)
			return ;
		//判断是否到达底部
		if(bButtom(ele))
		{
			List list = getKingExsitNum();		
			if(list.size() > 1)
			{
				int index = 0;
				for(int i = 0; i < list.size(); i++)
				{
					index += ((Element)list.get(i)).rowIndex;
				}
				if(index < 1)
				{
					baseScreen.timeoutTaskPre( GameState.COMPLETE );
				}
			}
			else
			{
				baseScreen.timeoutTaskPre( GameState.COMPLETE );
			}
		}
	}
	
	/**
	 * Casts each child of elesMap to Element; elesMap only receives Element actors in this class.
	 */
	public List getKingExsitNum() {
		List ret = new ArrayList();
		SnapshotArray array = elesMap.getChildren();
		for(int i = 0; i < array.size; i++)
		{
			if(((Element)array.get(i)).getAttr() == ElementAttr.eElementAttr.KING)
				ret.add(array.get(i));
		}
		return ret;
	}
	/**
	 * True when the two cells to the left or the two cells below share an attribute; those cells
	 * must already exist, which the bottom-up, left-to-right fill order ensures.
	 */
	public boolean bCheck2Line(Element [][]ea, int row, int col) {
		boolean ret = false;
		if(col > 1 && ea[row][col - 1].getAttr() == ea[row][col - 2].getAttr())
		{
			ret = true;
		}
		else if(row > 1 && ea[row -1][col].getAttr() == ea[row -2][col].getAttr())
		{
			ret = true;
		}
		return ret;
	}

	/**
	 * -4 matches no cell index, so removeThan4Ele finds no swapped cell in a four-run.
	 */
	public void clearFocus() {
		ele1[0] = ele1[1] = ele2[1] = ele2[0] = -4;
	}

	/**
	 * Final teardown: removes all children, stops every tween, empties the effect layer and drops
	 * the grid; nothing that reads elementArray may run afterwards.
	 */
	public void destory() {
		clear();
		tweenManager.killAll();
		SnapshotArray array = destoryElesMap.getChildren();
		if(array.size != Column * Row)
		{
			Log.e("BoardElm", "array.size= " + array.size);
		}
		destoryElesMap.clear();
		elementArray = null;
	}

	/**
	 * End-of-round sequence. Tweens are stopped, then the first element's x is tweened for 1 s
	 * with BoardElmTimeoutListener as callback; with no elements baseScreen.timeoutTask runs at
	 * once. Every element stops falling and becomes DISAPPEARING, non-kings are handed to the
	 * effect layer and disposed, and the last king found flies to the middle. Pools, thunder and
	 * elesMap are cleared and kingsToSpawn returns to 0.
	 */
	public void destoryPre() {
		SnapshotArray array = elesMap.getChildren();
		Element kingEle = null;
		tweenManager.killAll();
		if(array != null && array.size > 0)
		{
			Tween.to(array.get(0), ActorAccessor.X, 1.0f).ease(Bounce.OUT).target(-10.0f).setCallback(new BoardElmTimeoutListener(this)).start(tweenManager);
		}
		else
		{
			baseScreen.timeoutTask();
		}
		for(int i = 0; i < array.size; i++)
		{
			Element ele = (Element) array.get(i);
			ele.cleanFallDownData();
			ele.setElementStatus(ElementStatus.DISAPPEARING);
			ele.getAttr().ordinal();
			if(ele.getAttr() != ElementAttr.eElementAttr.KING)
			{
				destoryElesMap.addElementEffect(ele);
				ele.dispose();
			}
			else
			{
				kingEle = ele;
			}
		}
		if(kingEle != null)
		{
			showKingDestoryToMid(kingEle);
		}
		firebombAniPool.clear();
		starbombAniPool.clear();
		thunderColAni.stop();
		thunderRowAni.stop();
		elesMap.clear();
		kingsToSpawn = 0;
	}

	/**
	 * Centres the looping marker on the cell, converting its position to board coordinates through
	 * elesMap's offset; busy, EMPTY, BLOCK and NOTILE cells get no marker.
	 */
	public void setFocus(int row, int col) {
		if(elementArray[row][col].getElementStatus()
				 == ElementStatus.NORMAL &&
				elementArray[row][col].getAttr() !=
				ElementAttr.eElementAttr.EMPTY &&
				elementArray[row][col].getAttr() !=
				ElementAttr.eElementAttr.BLOCK &&
				elementArray[row][col].getAttr() !=
				ElementAttr.eElementAttr.NOTILE 
				)
		{
			focusAni.start();
			float x = elementArray[row][col].getX() + 
					elesMap.getGroupX();
			float y = elementArray[row][col].getY() + 
					elesMap.getGroupY();
			focusAni.setCenter(x + eleW/2, y + eleH/2);
		}
		
		
		
	}
	public void setUnFocus() {
		focusAni.stop();
	}

	
	/**
	 * Hands the current time to each element.
	 */
	public void resume() {
		SnapshotArray array = elesMap.getChildren();
		long now = System.currentTimeMillis();
		for(int i = 0; i < array.size; i++)
		{
			((Element)array.get(i)).resume(now);
		}
	}

	public void pause() {
		
	}

	/**
	 * Starts the hint idle timer.
	 */
	public void show() {
		tipBeginTime = System.currentTimeMillis();
	}
	
	/***
	 * 两个元素进行交换
	 * @param row1
	 * @param co1
	 * @param row2
	 * @param co2
	 */
	public void swapElePosition(int row1,int co1,int row2,int co2,boolean isBack)
	{
		// If bSwap allows it, each element gets a MoveToAction to the other's grid position over
		// Element.moveTime and both are marked SWAPING. Only the second element records both
		// cells, the start time and isBack; the array itself is swapped later, in
		// doEleMoveFnsResponse. The hint timer restarts and hint pulses stop even when the swap is
		// refused.
		Log.i("BoardElm", "row1 = " + row1 + ", co1 = " + co1
				+" ,row2 = " + row2 +
				" ,co2 = " + co2);
		printEle();
		if(bSwap(row1,co1,row2,co2))
		{
		    float tox ,toy;
			tox = elementArray[row2][co2].getX();
		   	toy = elementArray[row2][co2].getY();
		   	// Targets come from the grid indices, replacing the getX and getY reads above, so an
		   	// element slightly off its cell still lands exactly on the other cell.
		   	tox = co2*eleW;
		   	toy = row2*eleH;		
		   	elementArray[row1][co1].setMoveFromPosition(
		   			elementArray[row1][co1].getX(), 
		   			elementArray[row1][co1].getY()	   			
		   			);
			MoveToAction mtaction10 = Actions.moveTo(tox, toy, Element.moveTime);
			elementArray[row1][co1].addAction(mtaction10);
			tox = elementArray[row1][co1].getX();
			toy = elementArray[row1][co1].getY();
			tox = co1*eleW;
			toy = row1*eleH;
			MoveToAction mtaction11 = Actions.moveTo(tox , toy, Element.moveTime);
			elementArray[row1][co1].setElementStatus(ElementStatus.SWAPING);
			elementArray[row2][co2].setElementStatus(ElementStatus.SWAPING);
			
			elementArray[row2][co2].setMoveRowCol(row1,co1,row2,co2);
			elementArray[row2][co2].setMoveFromPosition(
					elementArray[row2][co2].getX(), 
		   			elementArray[row2][co2].getY());
			elementArray[row2][co2].addAction(mtaction11);
			long now = System.currentTimeMillis();
			elementArray[row2][co2].setmoveFromTime(now);
			elementArray[row2][co2].setSwapBack(isBack);
			printEle("swapElePosition",elementArray[row2][co2]);
		}
		tipBeginTime = System.currentTimeMillis();
		stopTipShow();		
	}

	/**
	 * Both cells must be NORMAL and neither EMPTY, BLOCK nor NOTILE, and no element anywhere may
	 * have the SWAPING bit set in its status, so one swap runs at a time.
	 */
	public boolean bSwap(int row1, int co1, int row2, int co2) {
		boolean ret = false;
		if(elementArray[row1][co1].getElementStatus() == 
					ElementStatus.NORMAL && 
				elementArray[row1][co1].getAttr() != ElementAttr.eElementAttr.EMPTY &&
				elementArray[row1][co1].getAttr() != ElementAttr.eElementAttr.BLOCK   &&
				elementArray[row1][co1].getAttr() != ElementAttr.eElementAttr.NOTILE &&
						elementArray[row2][co2].getElementStatus() == 
						ElementStatus.NORMAL && 
						elementArray[row2][co2].getAttr() != ElementAttr.eElementAttr.EMPTY &&
			((elementArray[row2][co2].getAttr() != ElementAttr.eElementAttr.BLOCK)&&   
					(elementArray[row2][co2].getAttr() != ElementAttr.eElementAttr.NOTILE))
						)
		{
			for(int i = 0; i < elementArray.length; i++)
				for(int j = 0; j < elementArray[0].length; j++)
				{
					Element ele = elementArray[i][j];
					int status = ele.getElementStatus();
					if((status & ElementStatus.SWAPING) == ElementStatus.SWAPING)
					{
						//有元素正在交换时禁止移动
						printEle("bSwap", ele);
						return ret;
					}
				}
			ret = true;
		}
		return ret;
	}

	/**
	 * Resets king spawning and starts the hint idle timer for a new round.
	 */
	public void start() {
		kingsToSpawn = 0;
		tipBeginTime = System.currentTimeMillis();
	}

	/**
	 * Pulses the three elements of a possible move and returns true when one exists; otherwise
	 * reshuffles the board and returns false.
	 */
	public boolean showTips()
	{
		boolean ret = false;
		Element[] ieles = getChangeHitEles(elementArray);
		if(ieles != null)
		{
			ret = true;
			for(int i = 0; i < ieles.length; i++)
			{
				ieles[i].startScaleAni();
			}
		}
		else
		{
			refreshElement();
		}
		return ret;
	}
	
	public void stopTipShow()
	{
		SnapshotArray array = elesMap.getChildren();
		for(int i = 0; i < array.size; i++)
		{
			((Element)array.get(i)).stopScaleAni();
		}
	}

	/**
	 * A copy of the king's last frame flies from its cell to x -220 at a quarter of the board
	 * height while doubling in size and turning once, over 1 s.
	 */
	public void showKingDestoryToLeft(Element ele) {
		float y = getHeight() / 4;
		ParabolaImage kingImage = new ParabolaImage(((AnimationActor) ele.show).getLastFrame());
		Timeline.createParallel().push(Tween.to(kingImage, ActorAccessor.XY, 1.0f).target(-220.0f, y)).push(Tween.to(kingImage, ActorAccessor.SCALE, 1.0f).target(2.0f, 2.0f))
				.push(Tween.to(kingImage, ActorAccessor.ROTATION, 1.0f).target(360.0f)).setUserData(kingImage).setCallback(new BoardElmRemoveImageListener(this)).start(tweenManager);
		kingImage.setOrigin(kingImage.getWidth() / 2, kingImage.getHeight() / 2);
		kingImage.setPosition(ele.getX(), ele.getY());
		addActor(kingImage);
	}

	/**
	 * Like showKingDestoryToLeft, but the copy flies to a third of the board width and grows to
	 * four times its size.
	 */
	public void showKingDestoryToMid(Element ele) {
		float x = getWidth() / 3;
		float y = getHeight() / 4;
		ParabolaImage kingImage = new ParabolaImage(((AnimationActor) ele.show).getLastFrame());
		Timeline.createParallel().push(Tween.to(kingImage, ActorAccessor.XY, 1.0f).target(x, y)).push(Tween.to(kingImage, ActorAccessor.SCALE, 1.0f).target(4.0f, 4.0f))
				.push(Tween.to(kingImage, ActorAccessor.ROTATION, 1.0f).target(360.0f)).setUserData(kingImage).setCallback(new BoardElmRemoveParabolaListener(this)).start(tweenManager);
		kingImage.setOrigin(kingImage.getWidth() / 2, kingImage.getHeight() / 2);
		kingImage.setPosition(ele.getX(), ele.getY());
		addActor(kingImage);
	}

	/**
	 * Seventeen steps of 0.04 s (0.68 s in all) move elesMap by 2.5 px around the position read
	 * when the timeline is built, ending back on it. pointGroup, and backMap when it exists,
	 * follow the same path so the layers stay aligned.
	 */
	public void showShake() {
		Timeline.createSequence().push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() + 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() - 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX() + 2.5f, elesMap.getGroupY() - 2.5f))
				.push(Tween.to(elesMap, 3, 0.04f).target(elesMap.getGroupX(), elesMap.getGroupY())).start(tweenManager);
		Timeline.createSequence().push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() + 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() - 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX() + 2.5f, pointGroup.getGroupY() - 2.5f))
				.push(Tween.to(pointGroup, 3, 0.04f).target(pointGroup.getGroupX(), pointGroup.getGroupY())).start(tweenManager);
		if(baseScreen instanceof BlockGameScreen || baseScreen instanceof NormalGameScreen
				|| baseScreen instanceof PuzzleGameScreen)
		{
			Timeline.createSequence().push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() + 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() - 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX() + 2.5f, backMap.getGroupY() - 2.5f))
					.push(Tween.to(backMap, 3, 0.04f).target(backMap.getGroupX(), backMap.getGroupY())).start(tweenManager);
		}
	}

	private  ArrayList tileMap;
	
	/**
	 * Allows a rise only after more than risingGapTime counted seconds and while every element is
	 * NORMAL, so a rise does not start while anything is swapping, falling or being removed.
	 */
	public boolean bdoRising()
	{
		boolean ret  = false;
		if(risingTime > risingGapTime)
		{
			SnapshotArray array = elesMap.getChildren(); 
			boolean bFind = true;
			for(int i =0;i<array.size;i++)
			{
				if(((Element)array.get(i)).getElementStatus() != ElementStatus.NORMAL )
				{
					bFind = false;
					break;
				}
			}
			//只有全部为normal状态才上升
			if(bFind)
			{
				ret = true;			
			}
		}
		return ret;  
		
	}
	
	/**
	 * Removes the top row's elements, moves every other element up one row (rowIndex plus a 1 s
	 * tween, status RISING, with BoardElmStatusListener as callback), shifts the array up, and
	 * fills row 0 with new BLOCK elements inserted at the front of elesMap's children. The round
	 * is lost when the top-right cell or the one left of it holds a BLOCK afterwards.
	 */
	public void doRising() {
		SnapshotArray array = elesMap.getChildren();
		for(int i = 0; i < array.size ; i++)
		{
			Element tmp = (Element)array.get(i);
			if(tmp.rowIndex == Row - 1)
			{
				elesMap.removeActor(tmp);
				tmp.dispose();
				// Removing a child shifts the later ones down, so the index steps back to visit
				// the one that moved in.
				i--;
			}
		}
		
		array = elesMap.getChildren();				
		for(int i = 0; i < array.size ; i++)
		{
			Element tmp = (Element)array.get(i);
			
			tmp.setElementStatus(ElementStatus.RISING);		
			Timeline.createParallel().beginParallel().push(Tween.to(tmp, ActorAccessor.Y, 1.0f).target(tmp.getY() + eleH)).setUserData(tmp).setCallback(new BoardElmStatusListener(this))
					.start(tweenManager);
			tmp.rowIndex ++;				
		}
		
		// Copying from the top down reads each lower slot before it is overwritten; row 0 still
		// holds its old element afterwards until the BLOCK row replaces it.
		for(int i = 0; i < elementArray[0].length ; i++) //columnIndex
		{
			for(int j = elementArray.length -1; j > 0; j--)
			{
				elementArray[j][i] = elementArray[j - 1][i];
			}
		}
		
		for(int x = 0; x < Column; x++)
		{
			Element tmp =				
			new Element(0,x,
					ElementAttr.eElementAttr.BLOCK,eleW*x,
					0,eleW,eleH);
			elementArray[0][x] = tmp; 
			elesMap.addActorAt(x , elementArray[0][x]);
		}
		Log.i("BoardElm", "after doRising");
		printEle();
		//判断失败	
		
		if(elementArray[(Row-1)][Column-1].getAttr() == ElementAttr.eElementAttr.BLOCK ||
			elementArray[(Row-1)][Column-2].getAttr() == ElementAttr.eElementAttr.BLOCK	)
		{
			baseScreen.timeoutTaskPre( GameState.OVER );
		}
		tipBeginTime = System.currentTimeMillis();
		stopTipShow();
		baseScreen.addTimeStyle2(20);
	}
	
	/**
	 * 提示可交换消除的元素
	 */
	private synchronized Element[] getChangeHitEles(Element[][] data)
	{
		// Searches for a move to hint at and returns three elements, two that already match and
		// the one to swap in, or null when none exists. Four patterns are tried in order: a
		// horizontal pair with a candidate beyond either end, a vertical pair likewise, then
		// horizontal and vertical gaps of the form A x A with an A beside the middle cell. retEles
		// is reused across scans and returned only on a hit.
		Element[] retEles = new Element[3];

		for(int i=0;i<data.length;i++)
		{    
			retEles[0] = null;
			retEles[1] = null;
			for(int j=0;j<data[0].length-1;j++)
			{
				if(data[i][j]!=null && data[i][j].getAttr() == data[i][j+1].getAttr()
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY 
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK 
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.KING 
					 )
				{
					//检测左边三个元素
					List btList =
					getUpBtLeft(data[i][j]);
					// The indices here rely on the helper: getUpBtLeft returns an empty list at
					// column 0, so columnIndex - 1 is only read when it exists.
					for(int m = 0; m < btList.size(); m++)
					{
						Element tmp = (Element)btList.get(m);
						if(tmp.getAttr() == data[i][j].getAttr()  
							   && tmp.getAttr() != ElementAttr.eElementAttr.EMPTY 
							   && data[data[i][j].rowIndex][data[i][j].columnIndex - 1].getAttr() !=
							   ElementAttr.eElementAttr.EMPTY 
								 && tmp.getAttr() != ElementAttr.eElementAttr.BLOCK &&
								 data[data[i][j].rowIndex][data[i][j].columnIndex - 1].getAttr()  !=
								 ElementAttr.eElementAttr.BLOCK 
								 && tmp.getAttr() != ElementAttr.eElementAttr.NOTILE &&
								 data[data[i][j].rowIndex][data[i][j].columnIndex - 1].getAttr()  !=
								 ElementAttr.eElementAttr.NOTILE
								)
						{
							retEles[0] = data[i][j];
							retEles[1] = data[i][j + 1];
							retEles[2] = tmp;
							printEle("getUpBtLeft retEles[0]", retEles[0]);
							printEle("getUpBtLeft retEles[1]", retEles[1]);
							return retEles;
						}
					}
					
					// The right-hand check is skipped when the pair ends on the last column, since
					// column j + 2 would not exist.
					if(j < data[0].length - 2)
					{
						btList = getUpBtRight(data[i][j + 1]);
						for(int m = 0; m < btList.size(); m++)
						{
							Element tmp = (Element)btList.get(m);
							if(tmp.getAttr() == data[i][j].getAttr()  
								  && tmp.getAttr() != ElementAttr.eElementAttr.EMPTY 
								  && data[i][j + 1 + 1].getAttr() !=
								  ElementAttr.eElementAttr.EMPTY 
									 && tmp.getAttr() != ElementAttr.eElementAttr.BLOCK &&
									 data[i][j + 1 + 1].getAttr()  !=
									 ElementAttr.eElementAttr.BLOCK 
									 && tmp.getAttr() != ElementAttr.eElementAttr.NOTILE &&
									 data[i][j + 1 + 1].getAttr()  !=
									 ElementAttr.eElementAttr.NOTILE)
							{	
							retEles[0] = data[i][j];
							retEles[1] = data[i][j + 1];
							retEles[2] = tmp;
							printEle("getUpBtRight retEles[0]", retEles[0]);
							printEle("getUpBtRight retEles[1]", retEles[1]);
							return retEles;
							}
						}
					}
				}
			}
		}
		
		for(int i=0;i<data[0].length;i++)
		{
			retEles[0] = null;
			retEles[1] = null;
			for(int j=0;j<data.length-1;j++)
			{
				if(data[j][i]!=null && data[j][i].getAttr() == data[j+1][i].getAttr()
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.EMPTY 
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.BLOCK 
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.NOTILE
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.KING 
					 )
				{
					//检测上边三个元素
					List sideList =
					getUpLeftRight(data[j + 1][i]);
					// getUpLeftRight returns an empty list unless the upper element of the pair
					// has a row above it, so row j + 2 read here is always in range.
					for(int m = 0; m < sideList.size(); m++)
					{
						Element tmp = (Element)sideList.get(m);
						if(tmp.getAttr() == data[j][i].getAttr()  
								   && tmp.getAttr() != ElementAttr.eElementAttr.EMPTY 
								   && data[j + 1 + 1][i].getAttr() !=
								   ElementAttr.eElementAttr.EMPTY 
									 && tmp.getAttr() != ElementAttr.eElementAttr.BLOCK &&
									 data[j + 1 + 1][i].getAttr()  !=
									 ElementAttr.eElementAttr.BLOCK 
									 && tmp.getAttr() != ElementAttr.eElementAttr.NOTILE &&
									 data[j + 1 + 1][i].getAttr()   !=
									 ElementAttr.eElementAttr.NOTILE
									)
						{	
							retEles[0] = data[j][i];
							retEles[1] = data[j + 1][i];
							retEles[2] = tmp;
							printEle("getUpLeftRight retEles[0]", retEles[0]);
							printEle("getUpLeftRight retEles[1]", retEles[1]);
							return retEles;
						}
					}
					//检测下边三个元素
					sideList =
					getBtLeftRight(data[j][i]);
					// getBtLeftRight returns an empty list for a pair starting on row 0, so row j
					// - 1 read here is always in range.
					for(int m = 0; m < sideList.size(); m++)
					{
						Element tmp = (Element)sideList.get(m);
						if(tmp.getAttr() == data[j][i].getAttr()  
								   && tmp.getAttr() != ElementAttr.eElementAttr.EMPTY 
								   && data[j - 1][i].getAttr() !=
								   	ElementAttr.eElementAttr.EMPTY 
									 && tmp.getAttr() != ElementAttr.eElementAttr.BLOCK &&
									 		data[j - 1][i].getAttr()  !=
									 ElementAttr.eElementAttr.BLOCK 
									 && tmp.getAttr() != ElementAttr.eElementAttr.NOTILE &&
									 data[j - 1][i].getAttr() !=
									 ElementAttr.eElementAttr.NOTILE
									)
						{	
							retEles[0] = data[j][i];
							retEles[1] = data[j + 1][i];
							retEles[2] = tmp;
							printEle("getBtLeftRight retEles[0]", retEles[0]);
							printEle("getBtLeftRight retEles[1]", retEles[1]);
							return retEles;
						}
					}
					
				}
			}
		}
		
		/**
		 * 两个相同元素中间隔一个，中间位置旁边有同样属性的元素
		 */
		
		for(int i=0;i<data.length;i++)
		{
			retEles[0] = null;
			retEles[1] = null;
			for(int j=0;j<data[0].length-2;j++)
			{
				// Pattern three: A x A along a row with a movable middle; the hint is an A
				// directly above the middle (row i + 1, checked first) or directly below it.
				if(data[i][j]!=null && data[i][j].getAttr() == data[i][j+2].getAttr()
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.EMPTY 
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.BLOCK 
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.NOTILE
					   && data[i][j].getAttr() != ElementAttr.eElementAttr.KING 
					   && data[i][j+1].getAttr() != ElementAttr.eElementAttr.EMPTY 
					   && data[i][j+1].getAttr() != ElementAttr.eElementAttr.BLOCK 
					   && data[i][j+1].getAttr() != ElementAttr.eElementAttr.NOTILE
					   && data[i][j+1].getAttr() != ElementAttr.eElementAttr.KING 
				 )
				{
					// 中上节点交换 或中下节点交换
					if(i < data.length - 1 && 
						data[i+1][j+1].getAttr() == data[i][j].getAttr() &&
						data[i+1][j+1].getAttr() != ElementAttr.eElementAttr.EMPTY 
						   && data[i+1][j+1].getAttr() != ElementAttr.eElementAttr.BLOCK 
						   && data[i+1][j+1].getAttr() != ElementAttr.eElementAttr.NOTILE
							)
					{
						retEles[0] = data[i][j];
						retEles[1] = data[i][j+2];
						retEles[2] = data[i+1][j+1];
						printEle("\u4e2d\u4e0a\u8282\u70b9\u4ea4\u6362", retEles[0]);
						printEle("\u4e2d\u4e0a\u8282\u70b9\u4ea4\u6362", retEles[1]);
						return retEles;
					}
					else if(i > 0 
							&& data[i-1][j+1].getAttr() == data[i][j].getAttr() 
							&&   data[i-1][j+1].getAttr() != ElementAttr.eElementAttr.EMPTY 
							   && data[i-1][j+1].getAttr() != ElementAttr.eElementAttr.BLOCK 
							   && data[i-1][j+1].getAttr() != ElementAttr.eElementAttr.NOTILE
							)
					{
						retEles[0] = data[i][j];
						retEles[1] = data[i][j+2];
						retEles[2] = data[i-1][j+1];
						printEle("\u4e2d\u4e0b\u8282\u70b9\u4ea4\u6362", retEles[0]);
						printEle("\u4e2d\u4e0b\u8282\u70b9\u4ea4\u6362", retEles[1]);
						return retEles;
					}
						
				}
			}
		}
		
		
		for(int i=0;i<data[0].length;i++)
		{
			retEles[0] = null;
			retEles[1] = null;
			for(int j=0;j<data.length-2;j++)
			{
				// Pattern four: A x A up a column with a movable middle; the hint is an A directly
				// left of the middle (checked first) or directly right of it.
				if(data[j][i]!=null && data[j][i].getAttr() == data[j+2][i].getAttr()
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.EMPTY 
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.BLOCK 
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.NOTILE
					   && data[j][i].getAttr() != ElementAttr.eElementAttr.KING 
					   && data[j+1][i].getAttr() != ElementAttr.eElementAttr.EMPTY 
					   && data[j+1][i].getAttr() != ElementAttr.eElementAttr.BLOCK 
					   && data[j+1][i].getAttr() != ElementAttr.eElementAttr.NOTILE
					   && data[j+1][i].getAttr() != ElementAttr.eElementAttr.KING 
				 )
				{
					// 中左节点交换 或中右节点交换
					if(i > 0 && 
						data[j+1][i-1].getAttr() == data[j][i].getAttr() &&
						data[j+1][i-1].getAttr() != ElementAttr.eElementAttr.EMPTY 
						   && data[j+1][i-1].getAttr() != ElementAttr.eElementAttr.BLOCK 
						   && data[j+1][i-1].getAttr() != ElementAttr.eElementAttr.NOTILE
							)
					{
						retEles[0] = data[j][i];
						retEles[1] = data[j+2][i];
						retEles[2] = data[j+1][i-1];
						printEle("\u4e2d\u5de6\u8282\u70b9\u4ea4\u6362", retEles[0]);
						printEle("\u4e2d\u5de6\u8282\u70b9\u4ea4\u6362", retEles[1]);
						return retEles;
					}
					else if(i < data[0].length - 1 
							&& data[j+1][i+1].getAttr() == data[j][i].getAttr() 
							&&   data[j+1][i+1].getAttr() != ElementAttr.eElementAttr.EMPTY 
							   && data[j+1][i+1].getAttr() != ElementAttr.eElementAttr.BLOCK 
							   && data[j+1][i+1].getAttr() != ElementAttr.eElementAttr.NOTILE
							)
					{
						retEles[0] = data[j][i];
						retEles[1] = data[j+2][i];
						retEles[2] = data[j+1][i+1];
						printEle("\u4e2d\u53f3\u8282\u70b9\u4ea4\u6362", retEles[0]);
						printEle("\u4e2d\u53f3\u8282\u70b9\u4ea4\u6362", retEles[1]);
						return retEles;
					}
						
				}
			}
		}
				
		return null;
	}
	

	/**
	 * 下方可与元素组成竖向消除的候选元素
	 */
	private List getBtLeftRight(Element ele)
	{
		// When the cell below ele (row - 1) holds a movable element, returns the cells that could
		// be swapped into it to extend a vertical pair downward: two below, below-left and
		// below-right, leaving out NOTILE cells.
		List list = new ArrayList();
		if(ele.rowIndex  > 0   //下
				&& 	elementArray[ele.rowIndex-1][ele.columnIndex].getAttr()
				!= ElementAttr.eElementAttr.EMPTY
				&& elementArray[ele.rowIndex-1][ele.columnIndex].getAttr()
				!= ElementAttr.eElementAttr.BLOCK
				&& elementArray[ele.rowIndex-1][ele.columnIndex].getAttr()
				!= ElementAttr.eElementAttr.NOTILE
				)
		{
			if(ele.rowIndex > 1 && elementArray
				[ele.rowIndex-2][ele.columnIndex].getAttr() != 
				ElementAttr.eElementAttr.NOTILE)
				list.add(elementArray[ele.rowIndex-2][ele.columnIndex]);
			if(ele.columnIndex > 0 && elementArray
					[ele.rowIndex-1][ele.columnIndex-1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex-1][ele.columnIndex-1]);
			if(ele.columnIndex < elementArray[0].length - 1 && elementArray
				[ele.rowIndex-1][ele.columnIndex+1].getAttr() != 
				ElementAttr.eElementAttr.NOTILE)
				list.add(elementArray[ele.rowIndex-1][ele.columnIndex+1]);
		}
		return list;
	}
	
	
	/**
	 * 元素下方、左侧、右侧相邻的元素
	 */
	private List getBtLeftRightSide(Element ele)
	{
		// Direct neighbours below, left and right (not above), leaving out NOTILE cells;
		// checkBlockList uses it to find blocks next to a match.
		List list = new ArrayList();
		if(ele.rowIndex  > 0)   //下
		{
			if(elementArray
				[ele.rowIndex-1][ele.columnIndex].getAttr() != 
				ElementAttr.eElementAttr.NOTILE)
				list.add(elementArray[ele.rowIndex-1][ele.columnIndex]);
		}
		
		if(ele.columnIndex > 0 )   //左
		{
			if(elementArray 
					[ele.rowIndex][ele.columnIndex - 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex][ele.columnIndex - 1]);
		}
		
		if(ele.columnIndex < elementArray[0].length - 1) //右
		{
			if(elementArray
					[ele.rowIndex][ele.columnIndex + 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex][ele.columnIndex + 1]);
		}
		return list;
	}
	
	/**
	 * When the cell left of ele holds a movable element, returns the cells that could be swapped
	 * into it: below-left (row - 1), above-left (row + 1) and two to the left, leaving out NOTILE
	 * cells.
	 */
	private List getUpBtLeft(Element ele)
	{
		List list = new ArrayList();
		if(ele.columnIndex >= 1    // 左
				&& 	elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr()
				!= ElementAttr.eElementAttr.EMPTY
				&& elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr()
				!= ElementAttr.eElementAttr.BLOCK
				&& elementArray[ele.rowIndex][ele.columnIndex - 1].getAttr()
				!= ElementAttr.eElementAttr.NOTILE)
		{
			if(ele.rowIndex >= 1 && elementArray
					[ele.rowIndex - 1][ele.columnIndex - 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex - 1][ele.columnIndex - 1]);
			
			if(ele.rowIndex <= elementArray.length - 2 && elementArray
					[ele.rowIndex + 1][ele.columnIndex - 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex + 1][ele.columnIndex - 1]);
		
			if(ele.columnIndex >= 2 && elementArray // left two
				[ele.rowIndex][ele.columnIndex - 2].getAttr() != 
				ElementAttr.eElementAttr.NOTILE)
				list.add(elementArray[ele.rowIndex][ele.columnIndex - 2]);
		}
		return list;
	}
	

	/**
	 * Mirror of getUpBtLeft on the right side: below-right, above-right and two to the right of
	 * ele, when the cell to its right holds a movable element.
	 */
	private List getUpBtRight(Element ele)
	{
		List list = new ArrayList();
		if(ele.columnIndex < elementArray[0].length - 1    //  右
				&& 	elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr()
				!= ElementAttr.eElementAttr.EMPTY
				&& elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr()
				!= ElementAttr.eElementAttr.BLOCK
				&& elementArray[ele.rowIndex][ele.columnIndex + 1].getAttr()
				!= ElementAttr.eElementAttr.NOTILE)
		{
			if(ele.rowIndex >= 1 && elementArray
					[ele.rowIndex - 1][ele.columnIndex + 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex - 1][ele.columnIndex + 1]);
			
			if(ele.rowIndex <= elementArray.length - 2 && elementArray
					[ele.rowIndex + 1][ele.columnIndex + 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex + 1][ele.columnIndex + 1]);
		
			if(ele.columnIndex < elementArray[0].length - 2 && elementArray  // right two
				[ele.rowIndex][ele.columnIndex + 2].getAttr() != 
				ElementAttr.eElementAttr.NOTILE)
				list.add(elementArray[ele.rowIndex][ele.columnIndex + 2]);
		}
		return list;
	}
	
	
	

	/**
	 * When the cell above ele (row + 1) holds a movable element, returns the cells that could be
	 * swapped into it to extend a vertical pair upward: two above, above-left and above-right,
	 * leaving out NOTILE cells.
	 */
	private List getUpLeftRight(Element ele)
	{
		List list = new ArrayList();
		if(ele.rowIndex < elementArray.length - 1   // 上 1 
			&& elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr()
				!= ElementAttr.eElementAttr.EMPTY
				&& elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr()
				!= ElementAttr.eElementAttr.BLOCK
				&& elementArray[ele.rowIndex + 1][ele.columnIndex].getAttr()
				!= ElementAttr.eElementAttr.NOTILE)
		{
			if(ele.rowIndex < elementArray.length -2 && elementArray // 上 2
					[ele.rowIndex + 2][ele.columnIndex].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex + 2][ele.columnIndex]);
			
			if(ele.columnIndex > 0 && elementArray // left 1
					[ele.rowIndex + 1][ele.columnIndex - 1].getAttr() != 
					ElementAttr.eElementAttr.NOTILE)
					list.add(elementArray[ele.rowIndex + 1][ele.columnIndex - 1]);
		
			if(ele.columnIndex < elementArray[0].length - 1 && elementArray  //right 1
				[ele.rowIndex + 1][ele.columnIndex + 1].getAttr() != 
				ElementAttr.eElementAttr.NOTILE)
				list.add(elementArray[ele.rowIndex + 1][ele.columnIndex + 1]);
		}
		return list;
	}
	
}
