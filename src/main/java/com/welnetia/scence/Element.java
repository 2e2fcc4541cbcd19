/*
 * One board tile drawn as a scene2d Group: a display child for its attribute, plus optional ice,
 * time, collect-count, animation and background children. Swap and fall progress are counted in
 * milliseconds by render(timeMillis), which the caller feeds each frame. When a swap or fall
 * finishes, render reports it to the BoardElm singleton. Destroyed or disappearing tiles fly off
 * along a fitted parabola. The move or fall start time must be set before render can count it, and
 * resume rebases the timers after a pause.
 */
package com.welnetia.scence;

import android.util.Log;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.game.assets.GameAssets;
import com.game.widget.AnimationActor;
import com.game.widget.BackBlockGroup;
import com.game.widget.BitmapLabel;
import com.game.widget.ParabolaImage;
import com.welnetia.scence.ElementAttr.eElementAttr;

public class Element extends Group{
	protected static final String TAG = "Element";
	public static final float kingFallTime = 0.7f;
	/**
	 * Shared by every element; render compares it against milliseconds (times 1000), and upgrade
	 * uses it as its animation duration in seconds.
	 */
	public static float moveTime = 0.2f;
	/**
	 * Swap timer in milliseconds: a nonzero moveFromTime means a swap is running, movePassTime is
	 * the elapsed total and moveDelaTime is the timestamp of the previous frame.
	 */
	private long moveFromTime = 0;
	private long movePassTime = 0;
	private long moveDelaTime = 0 ;
	public static final float finalfalltime = 0.7f;
	/**
	 * Per-instance fall duration in seconds; a fall counts as done once fallPassTime reaches
	 * fallTime*1000.
	 */
	public float fallTime = finalfalltime;
	private long fallFromTime = 0;
	private long fallPassTime = 0;
	private long fallDelaTime = 0;
	private int falldownSpanceNum = 0;
	private float moveToX = 0 ;
	private float moveToY =  0;
	private float moveFromX = 0;
	private float moveFromY =  0;
	private int score = 100;
	private BitmapLabel numberBF = null;
	private int disappear = 0;
	private int status;
	private float timeValue = 5.0f;
	private AnimationActor animation = null;// 动画效果
	private boolean overlappingCheck = false; 
	private ParabolaImage imgIce = null ;
	public ParabolaImage timebg = null;
	private int collectNumber = 1;
	private float flyDelayTime = 0;
	
	/**
	 * Cells of the current swap, handed to BoardElm when the swap timer runs out and then reset to
	 * 0.
	 */
	int row1, co1, row2, co2;
	// 抛物线飞出参数
	float startX, peakX, endX, startY, peakY, endY;
	/**
	 * parabolaA doubles as a marker: while it is 0 the flight curve has not been fitted yet.
	 */
	float parabolaA = 0, parabolaB = 0, parabolaC = 0;
	boolean direct = false;
	/**
	 * Horizontal step per render call in pixels; it is negated once for leftward flights.
	 */
	float speedX = 5.5f;
	
	/**
	 * Every new element gets a unique actor name from the static counter and starts in NORMAL
	 * status.
	 */
	public Element(int rowIndex, int columnIndex, ElementAttr.eElementAttr attribute,
			float x, float y, float width, float height) {
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex;
		this.attribute = attribute;
		this.show = new ElementAttr(this.attribute);
		this.addActor(show);
		this.setName("" + name++);
		this.setPosition(x, y);		// 相对位置
		this.setSize(width, height);// 设置尺寸
		setElementStatus(ElementStatus.NORMAL);
	}
	
	// 数据初始化
	public Element(Element elm){
		// Copies the cell, attribute and bounds, then the collect count and fly delay; the count
		// is assigned directly, so no count badge is built here.
		this(elm.rowIndex, elm.columnIndex, elm.getAttr(), elm.getX(), elm.getY(), elm.getWidth(), elm.getHeight());
		this.collectNumber = elm.getCollectNumber();
		this.flyDelayTime = elm.getFlyDelayTime();
	}
	
	// 数据初始化
	public Element(Element elm, int status){
		// Same copy, but takes the given status instead of NORMAL, and leaves the collect count
		// and fly delay at their defaults.
		this(elm.rowIndex, elm.columnIndex, elm.getAttr(), elm.getX(), elm.getY(), elm.getWidth(), elm.getHeight());
		this.setElementStatus(status );
	}
	
	public int rowIndex, columnIndex;
	public eElementAttr attribute; 
	static long name = 0;
	public Actor show;
	
	
	// 增加收集数
	public void addCollectNumber(int count){
		// The count is capped at 5: for example 4 + 3 = 7 is stored as 5.
		int cn =this.getCollectNumber() + count;
		if(cn <= 5){
			this.setCollectNumber(cn);
		}else{
			this.setCollectNumber(5);
		}
	}
	
	// 增加冻结权限
	public void addIceAttr() {
		// Only one ice image is ever added; repeated calls keep the existing one.
		if(this.imgIce == null ){
			this.imgIce = new ParabolaImage(GameAssets.ice);
			this.addActor(imgIce);
		}
	}
	

	// 定时器是否到时间
	public boolean bFallDownTimeout(final long passTime){
		boolean bTimeOut = false ;
		if(fallFromTime != 0 && fallPassTime >= fallTime*1000){
			Log.i(TAG,"fallPassTime = "+fallPassTime+", fallTime = "+fallTime);
			bTimeOut = true ;
		}
		return bTimeOut;
	}
	
	public boolean bHaveIceAttr(){
		boolean bice = false ;
		if(this.imgIce != null ){
			bice = true ;
		}
		return bice;
	}
	
	/**
	 * Zeroing fallFromTime stops render from counting a fall; actions are cleared and the display
	 * rotation is reset so that a half-played fall effect does not linger.
	 */
	public void cleanFallDownData(){
		this.clearActions();
		this.show.setRotation(0f);
		
		this.fallFromTime = 0;
		this.fallPassTime = 0;
		this.falldownSpanceNum = 0 ;
		this.moveToY  = 0 ;
		this.moveToX = 0 ;
	}

	
	public void dispose() {
		if(numberBF != null){
			numberBF.disposeFont();
		}
		this.clearActions();
		if(animation != null ){
			animation.stop();
		}
		this.clear();
	}
	
	
	
	
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// The animation is re-centred on every draw, so it follows this element while it moves.
		if(animation != null){
			setMyAnimationRelativePosition();
		}
		super.draw(batch, parentAlpha);
	}

	public ElementAttr.eElementAttr getAttr() {
		return attribute;
	}

	public int getCollectNumber() {
		return collectNumber;
	}

	public int getDisappear() {
		return disappear;
	}

	public int getElementStatus() {
		return status;
	}
	public float getFallTime() {
		return fallTime;
	}
	
	public int getFalldownSpanceNum() {
		return falldownSpanceNum;
	}

	public float getFlyDelayTime() {
		Log.i(TAG,"row = "+rowIndex+",col = "+columnIndex+", fly time = "+this.flyDelayTime);
		return flyDelayTime;
	}
	
	public float getFromY(){
		return moveFromY ;
	}
	public float getMoveFromX() {
		return moveFromX;
	}

	public float getMoveToX() {
		return moveToX;
	}

	public float getMoveToY() {
		return moveToY;
	}

	public boolean getOverlappingEleFlag(){
		return overlappingCheck;
	}
	private int range;
	public int getRange() {
		return range;
	}
	
	public int getScore() {
		return score;
	}
	/**
	 * Returns null when show is not an ElementAttr, for example the KING animation actor.
	 */
	public TextureRegion getShowTextureRegion() {
		TextureRegion tx = null;
		if(show != null){
			if(show instanceof ElementAttr ){
				ElementAttr atts = (ElementAttr)show;
				tx  = atts.getTextureRegion();
			}
		}
		return tx;
	}

	public float getTimeValue() {
		return timeValue;
	}
	
	public void pause(){
		
	}
	/**
	 * Replaces the display for the new attribute, then plays the upgrade effect on that new
	 * display.
	 */
	public void refresh(eElementAttr attr){
		setAttr(attr);
		upgrade();
	}
	
	
	// -------------------------------------------------
	// 删除冻结属性
	public void removeIceAttr(){
		if(this.imgIce != null ){
			this.imgIce.remove();
		}
		this.imgIce = null ;
	}
	/**
	 * Returns true only in the frame where a swap or a fall finishes; it returns false in every
	 * other case.
	 */
	public synchronized boolean render(final long timeMillis){
		boolean bInvalidate = false; 
		if(overlappingCheck){
			overlappingCheck = false ;
		}
		// 判断是进行到移动
		if(moveFromTime != 0 ){
			if(movePassTime < moveTime*1000){
				movePassTime += timeMillis - moveDelaTime ;
				moveDelaTime = timeMillis ;
			}else{
				// 移动完成
				int r1 = row1;
				int c1 = co1;
				int r2 = row2;
				int c2 = co2;
				
				moveFromTime = 0 ;
				movePassTime = 0;
				co2 = 0;row2 =0 ;co1 = 0; row1 = 0 ;
				
				BoardElm.getInstance().doEleMoveFnsResponse(r1, c1, r2, c2, bSwapBack);
				return true;
			}
		}
		
		
		// 进行到下落
		if(fallFromTime != 0 ){
			if(fallPassTime < fallTime*1000){
				// 说明下落尚未结束
				fallPassTime += timeMillis - fallDelaTime ;
				fallDelaTime = timeMillis ;
			}else{
				// 下落结束
				BoardElm.getInstance().doElesFallDownFnsResponse(timeMillis);
				return true;
			}
		}
		// 按抛物线飞出
		if (ElementStatus.DESTORYED==status || ElementStatus.DISAPPEARING==status) {
			// The curve y = a·x² + b·x + c is solved through start, peak and end. For example,
			// start (0,0), peak (10,10) and end (100,0) give b = 1.111, a = -0.01111 and c = 0.
			if (parabolaA == 0) {
				if ((rowIndex+columnIndex)%2 == 0) {
					direct = true;
				}
				startX = getX();
				startY = getY();
				peakX = startX + MathUtils.random(2, 12) * (direct ? -1 : 1);
				peakY = startY + MathUtils.random(2, 20);
				endX = startX + MathUtils.random(40, 120) * (!direct ? 1 : -1);
				endY = startY;
				speedX = (direct ? -speedX : speedX);
				parabolaB = ((startY - endY) * (startX * startX - peakX * peakX) - (startY - peakY)
						* (startX * startX - endX * endX))
				// 分子
						/ ((startX - endX) * (startX * startX - peakX * peakX) - (startX - peakX)
								* (startX * startX - endX * endX));// 分母

				parabolaA = (startY - peakY - parabolaB * (startX - peakX)) / (startX * startX - peakX * peakX);
				parabolaC = startY - parabolaA * startX * startX - parabolaB * startX;
			}
			// Each frame steps x by speedX and takes y from the curve, so the tile keeps
			// travelling past the end point for as long as render runs.
			float tx = getX() + speedX;
			float ty = parabolaA * tx * tx + parabolaB * tx + parabolaC;
			setPosition(tx, ty);
		}
		return bInvalidate;
	}

	public void resume(){
		resume(System.currentTimeMillis());
	}
	/**
	 * Rebases the frame timestamps so a pause is not counted. Pausing at 5000 ms and resuming at
	 * 8000 ms would otherwise add 3000 ms at once and end the swap or fall immediately.
	 */
	public void resume(final long timeMillis){
		if(this.moveFromTime != 0 ){
			this.moveDelaTime = timeMillis ;
		}
		if(this.fallFromTime != 0 ){
			this.fallDelaTime = timeMillis ;
		}
	}



	/**
	 * Swaps out the display child. KING gets a centred frame animation, and any other attribute
	 * gets an ElementAttr placed below the animation or time badge.
	 */
	public void setAttr(eElementAttr attr) {
		this.attribute = attr;
		this.removeActor(this.show);
		if (this.attribute == eElementAttr.KING) {
			this.show = new AnimationActor(0.15f, GameAssets.xingFrames, 0f, 0f, true, true);
			float centerX = getWidth() / 2;
			float centerY = getHeight() / 2;
			((AnimationActor) show).setCenter(centerX, centerY);
			addActor(show);
		} else {
			this.show = new ElementAttr(attr);
			// 确保显示元素放置在动画场景下面。
			if (this.animation != null && this.getChildren().contains(this.animation, false)) {
				this.addActorBefore(animation, show);
			} else if (this.timebg != null && this.getChildren().contains(this.timebg, false)) {
				this.addActorBefore(timebg, show);
			} else {
				this.addActor(show);
			}
			// 显示元素保持在收集标记之下
			if (this.collectGroup != null) {
				// If the new display ended up above the collect badge, the two are swapped so the
				// badge stays visible.
				int collectIndex = this.getChildren().indexOf(collectGroup, true);
				int showIndex = this.getChildren().indexOf(show, true);

				if (showIndex > collectIndex) {
					this.swapActor(collectIndex, showIndex);
				}
			}
		}
	}

	/**
	 * Same as setAttr(attr), except that KING uses the given frames and also gets a rotating glow
	 * image added behind the animation.
	 */
	public void setAttr(eElementAttr attr, TextureRegion[] frames) {
		this.attribute = attr;
		this.removeActor(this.show);
		if (this.attribute == eElementAttr.KING) {
			float width = getWidth();
			float height = getHeight();
			float cx = width / 2;
			float cy = height / 2;
			this.bg = new ParabolaImage(GameAssets.guang);
			bg.setCenterPosition(cx, cy);
			bg.setOrigin(GameAssets.guang.getRegionWidth() / 2, GameAssets.guang.getRegionHeight() / 2);
			// rotateTo toward 361 degrees over 6 seconds, wrapped in forever.
			bg.addAction(Actions.forever(Actions.rotateTo((360 + 1), 6)));
			addActor(bg);

			this.show = new AnimationActor(0.15f, frames, 0f, 0f, true, true);
			((AnimationActor) show).setCenter(cx, cy);
			addActor(show);

		} else {
			this.show = new ElementAttr(attr);
			// 确保显示元素放置在动画场景下面。
			if (this.animation != null && this.getChildren().contains(this.animation, false)) {
				this.addActorBefore(animation, show);
			} else if (this.timebg != null && this.getChildren().contains(this.timebg, false)) {
				this.addActorBefore(timebg, show);
			} else {
				this.addActor(show);
			}
			// 显示元素保持在收集标记之下
			if (this.collectGroup != null) {
				int collectIndex = this.getChildren().indexOf(collectGroup, true);
				int showIndex = this.getChildren().indexOf(show, true);

				if (showIndex > collectIndex) {
					this.swapActor(collectIndex, showIndex);
				}
			}
		}
	}
	private BackBlockGroup collectGroup;
	// -------------------------------------------
	// 道具收集
	public void setCollectNumber(int collectNumber) {
		// Only attributes whose ordinal lies between BEGIN and RED_HEX inclusive take a collect
		// count; for any other attribute the call does nothing.
		int r = getAttr().ordinal() ;
		int begin = eElementAttr.BEGIN.ordinal();
		int redHex = eElementAttr.RED_HEX.ordinal();
		if(r >=begin && r <= redHex ){
			this.collectNumber = collectNumber;
			// The badge group is built on the first call; later calls only update its "+n" text.
			if(numberBF == null ){
				collectGroup = new BackBlockGroup();
				collectGroup.setSize(GameAssets.daojunBxbk.getRegionWidth(),GameAssets.daojunBxbk.getRegionHeight());
				collectGroup.setPosition(getWidth()-collectGroup.getWidth()-(2)+4, 2);
				collectGroup.setZIndex(3);// 显示层级
				this.addActor(collectGroup);
				ParabolaImage img = new ParabolaImage(GameAssets.daojunBxbk);
				collectGroup.addActor(img);
				
				numberBF = new BitmapLabel("data/ngame/colleted_tips.fnt", GameAssets.colletedTips, "+"+collectNumber);
				numberBF.setAnchor(14, 6);
				collectGroup.addActor(numberBF);
				
				collectGroup.setScale(0.5f);
			}else{
				numberBF.setText("+"+this.collectNumber);
			}
			// Every call pulses the badge up to full size over 0.4 s, then down to 0.8 over 0.3 s.
			SequenceAction sequenceAction = Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.4f), Actions.scaleTo(0.8f, 0.8f, 0.3f));
			collectGroup.addAction(sequenceAction);
		}
	}
	public void setDisappear(int disappear) {
		this.disappear = disappear;
	}
	public void setElementStatus(int status) {
		this.status = status;
	}
	public void setFallFromTime(long fallFromTime) {
		this.fallFromTime = fallFromTime;
		this.fallDelaTime = fallFromTime ; 
	}
	
	public void setFallTime(float fallTime) {
		this.fallTime = fallTime;
	}
	public void setFalldownSpanceNum(int falldownSpanceNum) {
		this.falldownSpanceNum = falldownSpanceNum;
	}
	
	public void setFlyDelayTime(float flyDelayTime) {
		// 存在最大时间
		this.flyDelayTime = flyDelayTime;
		// The delay is capped at 0.4 s; for example 0.7 is stored as 0.4.
		if(flyDelayTime > 0.4f){
			this.flyDelayTime = 0.4f;
		}
		Log.i(TAG,"row = "+rowIndex+",col = "+columnIndex+", fly time = "+this.flyDelayTime+", t = "+flyDelayTime);
	}
	public void setMoveFromPosition(final float moveFromX,final float moveFromY) {
		this.moveFromX = moveFromX;
		this.moveFromY = moveFromY;
	}


	public void setMoveRowCol(final int row1, final int co1,final int row2,final int co2) {
		this.row1 = row1;
		this.co1 = co1;
		this.row2 = row2;
		this.co2 = co2;
	}
	public void setMoveToPosition(final float moveToX,final float moveToY) {
		this.moveToX = moveToX;
		this.moveToY = moveToY;
	}
	/**
	 * Adds the parent's offset, for when the animation is placed in the parent's coordinates
	 * rather than inside this group.
	 */
	public void setMyAnimationAbsPosition(){
		float orgW = getParent().getX()+getWidth()/2;
		float orgH = getParent().getY()+getHeight()/2;
		animation.setCenter(orgW+getX()+10,orgH+getY()-10);
	}
	public void setMyAnimationActor(AnimationActor animation) {
		this.animation = animation;
	}
	
	public void setMyAnimationRelativePosition(){
		// Centres the animation on this element, shifted 10 right and 10 down.
		float orgW = getWidth()/2;
		float orgH = getHeight()/2;
		animation.setCenter(orgW+10,orgH-10);
	}
	
	public void setOverlappingEleFlag(final boolean bOverlapping){
		this.overlappingCheck = bOverlapping;
	}
	
	public void setParticleAbsPosition(){
		float anchorW1 = getParent().getParent().getX()+getParent().getX()+getWidth()/2;
		float anchorH1 = getParent().getParent().getY()+getParent().getY()+getHeight()/2;
	}
	public void setParticleRelativePosition(){
		float anchorW = getWidth()/2;
		float anchorH = getHeight()/2;
	}
	public void setRange(int range) {
		this.range = range;
	}
	public void setScore(int score) {
		this.score = score;
	}

	public boolean bSwapBack;
	public void setSwapBack(boolean bSwapBack) {
		this.bSwapBack = bSwapBack;
	}
	
	// 设置时间属性
	public void setTimeAttr(final float time) {
		this.timeValue = time;
		// Each call adds a new time badge in the bottom-right corner.
		this.timebg = new ParabolaImage(GameAssets.pTime0);
		timebg.setPosition(getWidth()-timebg.getWidth(),0);
		this.addActor(timebg);
	}
	
	 
	/**
	 * The previous-frame timestamp starts at the move start, so the first render counts from that
	 * moment.
	 */
	public void setmoveFromTime(long moveFromTime) {
		this.moveFromTime = moveFromTime;
		this.moveDelaTime = moveFromTime ; 
	}

	public ParabolaImage bg;
	public void startScaleAni(){
		// Plays a pulse five times: 0.8 + 0.8 + 0.267 s per pass, about 9.3 s in all; KING tiles
		// are left as they are.
		if(attribute != eElementAttr.KING){
			show.clearActions();
			setRotation(0);
			show.setOrigin(0, 0);
			float time = 0.8f ;
			SequenceAction sa1 = Actions.sequence(
					Actions.parallel(Actions.scaleTo(0.85f, 0.85f, time), Actions.moveTo(5.0f, 5.0f, time)),
					Actions.parallel(Actions.scaleTo(1.2f, 1.2f, time), Actions.moveTo(-5, -5, time)),
					Actions.parallel(Actions.scaleTo(1.0f, 1.0f, time/3), Actions.moveTo(0, 0, time/3))
			);
			RepeatAction ra = Actions.repeat(5, sa1);
			show.addAction(ra);
		}
	}
	
	public void stopScaleAni(){
		// Resets the display's actions, rotation, position and scale; KING and MUTILCOLOR keep
		// their own animations.
		if(attribute != eElementAttr.KING && attribute != eElementAttr.MUTILCOLOR){
			show.clearActions();
			show.setRotation(0);
			show.setPosition(0f, 0f);
			show.setScale(1.0f);
		}
	}
	
	// 升级处理
	public void upgrade(){
		// Grows the display from half size with a wobble over 2·moveTime while it rotates; range 6
		// makes the rotation repeat without end.
		float time = moveTime;
		SequenceAction sa1 = Actions.sequence(
				Actions.parallel(Actions.scaleTo(1.2f, 1.2f, time), Actions.moveTo(5.0f, 5.0f, time)),
				Actions.parallel(Actions.scaleTo(1.0f, 1.0f, time), Actions.moveTo(0, 0, time))
		);
		show.setScale(0.5f);
		Action ra  = Actions.rotateTo((360 + 1), 1);
		Action ja = ra ;
		
		if(range == 6 ){
			RepeatAction ba = Actions.forever(ra);
			ja = ba;
		}
		show.setOrigin(30, 30);
		ParallelAction pa = Actions.parallel(sa1,
				ja
		);
		show.addAction(pa);
		
		// 范围为5的特殊处理，加上一个背景特效
		if(range == 5){
			bg = new ParabolaImage(GameAssets.bombBg);
			bg.setCenterPosition(this.getWidth()/2, getHeight()/2);
			bg.setOrigin(GameAssets.bombBg.getRegionWidth()/2, GameAssets.bombBg.getRegionHeight()/2);
			bg.addAction(Actions.forever(Actions.rotateTo((360+1), 6)));
			this.addActorAt(0,bg);// 最底层
			
		}else if(range == 2){
			// Ranges 2 and 1 redraw the tile for that range and multiply the score, for example
			// 100 becomes 900 for range 2 and 700 for range 1.
			ElementAttr atts = (ElementAttr)show ;
			atts.updateTextureRegion(getAttr(), getRange());
			this.setScore(getScore() * 9);
		}else if(range == 1){
			ElementAttr atts = (ElementAttr)show ;
			atts.updateTextureRegion(getAttr(), getRange());
			this.setScore(getScore() * 7);
		}else if(range == 6){
			// Range 6 turns the tile into MUTILCOLOR, multiplying the score by 8 (100 becomes
			// 800); the new display replaces the one that had just received the upgrade action, so
			// it is given its own endless rotation.
			this.setAttr(eElementAttr.MUTILCOLOR);
			this.setScore(getScore() * 8);
			show.clearActions();
			setRotation(0);
			show.setOrigin(30, 30);
			show.addAction(Actions.forever(Actions.rotateTo((360 + 1), 6)));
		}
	}
}
