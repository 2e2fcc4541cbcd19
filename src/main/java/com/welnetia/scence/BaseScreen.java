/*
 * Holds one static Stage for all screens, created by the first constructor that finds it null, and
 * gives each screen its own TweenManager. The game-play queries return neutral defaults (null or
 * 0) and the setters do nothing, so a subclass overrides only the calls the board makes on it.
 * Every input callback returns false except keyUp on BACK, so an InputMultiplexer passes events
 * on.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.actor.ActorAccessor;
import com.game.app.GameApp;
import com.game.data.GameConfig;
import com.game.data.GameState;
import com.game.widget.LevelCell;
import com.welnetia.scence.ElementAttr.eElementAttr;

/**
 * Base of every screen: the one stage all screens share, the design size, a tween manager per
 * screen, input with the back key routed to GameApp.handleBackKey, and the defaults the board
 * calls on whichever screen it runs in.
 */
public abstract class BaseScreen extends ClickListener implements Screen, InputProcessor {
	/**
	 * Static, so every screen shares this stage; subclasses clear and refill it in show(), as
	 * MainMenuScreen does.
	 */
	public static Stage stage;
	public static float mScreenW = GameConfig.designWidth;
	public static float mScreenH = GameConfig.designHeight;

	static {
		// Runs once when the class loads, before any screen builds a tween such as the menu's
		// play-button pulse.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
	}

	/**
	 * One per screen, so killAll in dispose stops only this screen's tweens; a subclass must call
	 * update on it in its own render.
	 */
	public TweenManager tweenManager = new TweenManager();

	public BaseScreen() {
		// GameApp.dispose clears the stage, so the next screen builds a new one.
		if (stage == null)
			stage = new Stage(mScreenW, mScreenH, false);
	}

	public abstract BaseScreen getInstance();

	public abstract boolean isLoad();

	public abstract void unload();

	public Stage getStage() {
		return stage;
	}

	/**
	 * False means this screen does not handle back itself; MainMenuScreen returns true after
	 * opening its exit dialog.
	 */
	public boolean back() {
		return false;
	}

	/**
	 * The board's queries below default to null, 0 or no action for screens that have no board.
	 */
	public LevelCell getCurrentLevel() {
		return null;
	}

	public GameState getGameStatus() {
		return null;
	}

	public int getGameMode() {
		return 0;
	}

	public int getScore() {
		return 0;
	}

	public void setScore(int score) {
	}

	public void addPercent(int v) {
	}

	public int getMoveCount() {
		return 0;
	}

	public void setMoveCount(int moves) {
	}

	public void addTime(float x, float y, float time) {
	}

	public void addTimeStyle2(float time) {
	}

	public void addCollectElement(eElementAttr attr, int value) {
	}

	public float getTargetCollectElementX(eElementAttr attr) {
		return 0;
	}

	public float getTargetCollectElementY(eElementAttr attr) {
		return 0;
	}

	public Vector2 localToStageCoordinates(Actor actor, Vector2 point) {
		return actor.localToStageCoordinates(point);
	}

	public void timeoutTask() {
	}

	public void timeoutTaskPre(GameState gameStatus) {
	}

	public void showBringDownWormsTips() {
	}

	public int getPauseNum() {
		return 0;
	}

	public void gameRetry() {
	}

	public void gameStartNextLevel() {
	}

	public void runGameCompleteTask() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Stops this screen's tweens, such as the menu's repeating pulse, so they no longer change
		// actors.
		tweenManager.killAll();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	/** The back key goes to the game's history handling. */
	@Override
	public boolean keyUp(int keycode) {
		// The null check covers key events that arrive when there is no GameApp instance; the
		// handler's result is returned, so a true result ends the event there.
		if (keycode == Keys.BACK && GameApp.getInstance() != null)
			return GameApp.getInstance().handleBackKey();
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// The touch and mouse callbacks return false so that the events go on to other processors.
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
