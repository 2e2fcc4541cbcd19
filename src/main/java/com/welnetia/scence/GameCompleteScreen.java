/*
 * Builds the level-complete screen: a background, a shadow and a win panel group that holds the
 * best score, the last score, three star slots, the earned stars and a menu group of buttons. The
 * constructor adds the score to the running total, schedules every star and menu animation on
 * tweenManager and logs an analytics event. show puts the actors on the stage, routes input
 * through a multiplexer, plays the win sound and can request an ad. render draws the stage and
 * then advances the tweens. The retry and next buttons hand control back to baseScreen, menu
 * returns to the loading screen, and the top button posts its work to the Android UI thread.
 */
package com.welnetia.scence;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.actor.ActorAccessor;
import com.game.android.LibgdxActivity;
import com.game.app.GameApp;
import com.game.assets.GameAssets;
import com.game.audio.MusicManager;
import com.game.data.LevelManager;
import com.game.widget.ExtraButton;
import com.game.widget.LevelCell;
import com.game.widget.NumberLabel;
import com.game.widget.ParabolaImage;
import com.game.widget.ScalableImageButton;
import com.calterio.analytics.MobclickAgent;
import com.briribex.commons.SDK;

import java.util.ArrayList;
import java.util.List;

public class GameCompleteScreen extends BaseScreen {

    GameApp game;
    BaseScreen baseScreen;
    private LevelCell item;
    private Boolean showAD = false;

    private ParabolaImage imgbg;
    private ParabolaImage shadow;
    private Group group;

    private Group menuGroup;
    private ScalableImageButton  menu, resume, retry;
    ScalableImageButton next;
    private NumberLabel lastScoreNumCom,levelNumCom,bestScoreNumCom;
    private List starArray = new ArrayList();
    private List starSlotArray = new ArrayList();
    private InputMultiplexer multiplexer;
    private boolean bFinish;

    public GameCompleteScreen(GameApp game,BaseScreen baseScreen,boolean bFinish,LevelCell item) {
        this.game = game;
        this.bFinish = bFinish;
        this.item = item;
        this.baseScreen = baseScreen;
        imgbg = new ParabolaImage(GameAssets.gameBg);
        shadow = new ParabolaImage(GameAssets.shadow);
        shadow.setSize(mScreenW, mScreenH);
        group = new Group();
        // The group height is the panel plus half a star frame. x centres the panel on the screen,
        // so a 480 px screen with a 400 px panel gives x = 40, and y adds 30 px above centre.
        group.setSize(GameAssets.winBg.getRegionWidth(), GameAssets.winBg.getRegionHeight() + GameAssets.starFrames[0].getRegionHeight()/2);
        group.setPosition((mScreenW - GameAssets.winBg.getRegionWidth()) / 2, (mScreenH - GameAssets.winBg.getRegionHeight()) / 2 + 30);
        ParabolaImage winBgImage = new ParabolaImage(GameAssets.winBg);
        group.addActor(winBgImage);

        ParabolaImage best = new ParabolaImage(GameAssets.winBestScore);
        // mScreenW/2 is used as an x inside the group's local space. The best-score image ends
        // there, and its number label at 241 starts 14 px to the right on the same row, 4 px
        // higher.
        best.setPosition(mScreenW/2 - best.getWidth(),GameAssets.winBg.getRegionHeight()/2 + 20);
        group.addActor(best);

        bestScoreNumCom = new NumberLabel(item.bestScore, GameAssets.bestScore, 8, mScreenW/2 + 14, best.getY() + 4, 80, 20, false);
        group.addActor(bestScoreNumCom);

        lastScoreNumCom = new NumberLabel(item.score,GameAssets.bScore,8,GameAssets.winBg.getRegionWidth()/2-85,150,180,GameAssets.bScore.getRegionHeight(),true);
        lastScoreNumCom.setSoundEffect("sfx_count.ogg");
        group.addActor(lastScoreNumCom);

        // empty star slots; the earned stars fly onto them
        for (int i = 0; i < 3; i++) {
            ParabolaImage s = new ParabolaImage(GameAssets.noStar);
            // With a 60 px noStar region the slot centres fall at x = 130, 205 and 280, and the
            // middle slot is raised 25 px.
            s.setCenterPosition(i * (GameAssets.noStar.getRegionWidth() + 15f) + 130, (i==1?25f:0f) + winBgImage.getHeight() - 80);
            starSlotArray.add(s);
            group.addActor(s);
        }
        // Earned stars use the same centres as the slots; they are moved off screen and tweened
        // back later in the constructor.
        for (int i = 0; i < item.starCount; i++) {
            ParabolaImage s = new ParabolaImage(GameAssets.starFrames[0]);
            s.setCenterPosition(i * (GameAssets.noStar.getRegionWidth() + 15f) + 130, (i==1?25f:0f) + winBgImage.getHeight() - 80);
            starArray.add(s);
            group.addActor(s);
        }

        menuGroup = new Group();
        menuGroup.setSize(group.getWidth(), 160);
        // The menu starts 160 px below the group's origin and is lifted to -90 by the timeline at
        // 363.
        menuGroup.setPosition(0, -160);
        retry = new ScalableImageButton(GameAssets.mbtnRetry, GameAssets.mbtnRetry2);
        retry.setPosition((menuGroup.getWidth() - retry.getWidth()) / 2f, 120);
        retry.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MusicManager.getInstance().playMusic("sfx_click.ogg",false);
                // baseScreen resets its level through gameRetry before it becomes the active
                // screen again.
                baseScreen.gameRetry();
                game.setScreen(baseScreen);
            }

        });
        menuGroup.addActor(retry);

        menu = new ScalableImageButton(GameAssets.mbtnMenu, GameAssets.mbtnMenu2);
        // The menu button sits 10 px left of retry, and next (307) sits 10 px to its right.
        menu.setPosition(retry.getX()-menu.getWidth()-10 , 120);
        menu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MusicManager.getInstance().playMusic("sfx_click.ogg",false);
                // The screen stack is disposed first, and the loading screen is created only once,
                // then reused from game with phase 0.
                game.disposeScreenStack();
                if(game.loadingScreen == null) {
                    game.loadingScreen = new LoadingScreen(game);
                }
                game.loadingScreen.setPhase(0);
                game.setScreen(game.loadingScreen);
            }
        });


        menuGroup.addActor(menu);

        resume = new ScalableImageButton(GameAssets.btnResume,GameAssets.btnResume2);
        resume.setPosition(retry.getX() + retry.getWidth() + 10,120);
        resume.setSize(menu.getWidth(),menu.getHeight());
        resume.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MusicManager.getInstance().playMusic("sfx_click.ogg",false);
                game.setScreen(game.mainMenuScreen);
            }
        });
        next = new ScalableImageButton(GameAssets.mbtnNext, GameAssets.mbtnNext);
        next.setPosition(retry.getX() + retry.getWidth() + 10, 120);
        next.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MusicManager.getInstance().playMusic("sfx_click.ogg",false);
                baseScreen.gameStartNextLevel();
                game.setScreen(baseScreen);
            }
        });
        menuGroup.addActor(next);
        group.addActor(menuGroup);

        // The ExtraButton is given the count of unlocked levels reported by the Android activity.
        int unlockedLeves = LibgdxActivity.getInstance().countUnlockedLevels();
        ExtraButton btnTop = new ExtraButton(unlockedLeves);
        btnTop.setPosition((mScreenW - btnTop.getWidth())/2.0f -15,0);
        btnTop.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                MusicManager.getInstance().playMusic("sfx_click.ogg",false);

                // The click arrives on the libGDX render thread, so the activity calls are posted
                // to the Android UI thread.
                GameApp.getInstance().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((LibgdxActivity)GameApp.getInstance().activity).submitProgress();
                        ((LibgdxActivity)GameApp.getInstance().activity).requestSignIn();
                    }
                });
            }
        });
        menuGroup.addActor(btnTop);
        multiplexer = new InputMultiplexer();
        // Runs on every construction, so building this screen twice for one result adds item.score
        // twice.
        LevelManager.getInstance().addTotalScore(item.score);
        // starArray and starSlotArray are read at the same index, so starCount above 3 throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < starArray.size(); i++) {
            ((ParabolaImage) starArray.get(i)).setOrigin(GameAssets.starFrames[0].getRegionWidth()/2,GameAssets.starFrames[0].getRegionHeight()/2);
            // For star i, the move to its slot (offset by -10, -10) and a turn to 360 degrees run
            // in parallel, each delayed i*0.5 s: star 2 starts at 1.0 s. The blitz sound plays
            // when the timeline completes. Each star is then parked at x = mScreenW*2; a tween
            // reads its start values only after its delay, so the star flies in from there.
            Timeline.createParallel().beginParallel()
                    .push(Tween.to(starArray.get(i), ActorAccessor.XY, 0.5f).target(((ParabolaImage)starSlotArray.get(i)).getX() - 10,((ParabolaImage)starSlotArray.get(i)).getY()-10))
                    .delay(i*0.5f)
                    .setCallback(new TweenCallback() {
                        @Override
                        public void onEvent(int type, BaseTween<?> source) {
                            MusicManager.getInstance().playMusic("sfx_blitz.ogg",false);
                        }
                    }).push(Tween.to(starArray.get(i),ActorAccessor.ROTATION,0.5f).target(360))
                    .delay(i * 0.5f)
                    .start(tweenManager);
            // Scale grows to 4 and then returns to 1, and each step has its own i*0.5 s delay. For
            // i = 1 the growth runs from 0.5 to 1.0 s and the shrink from 1.5 to 2.0 s.
            Timeline.createSequence().beginSequence().push(Tween.to(starArray.get(i),ActorAccessor.SCALE,0.5f).target(4,4).delay(i * 0.5f))
                    .push(Tween.to(starArray.get(i),ActorAccessor.SCALE,0.5f).target(1,1).delay(i * 0.5f)).start(tweenManager);


            ((ParabolaImage) starArray.get(i)).setPosition(mScreenW*2, 0);
        }

        // After 4.5 s the menu slides from -160 to -90 over 0.5 s. On completion, next pulses
        // between scale 1.07 and 1.0, 1 s per step, repeated 9999 times with a 0.1 s pause, all
        // from its centre.
        Timeline.createSequence().beginSequence().push(Tween.to(menuGroup, ActorAccessor.Y, 0.5f).target(-90).delay(4.5f))
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        next.setOrigin(GameAssets.mbtnNext.getRegionWidth() / 2, GameAssets.mbtnNext.getRegionHeight() / 2);
                        Timeline.createSequence().push(Tween.to(next,ActorAccessor.SCALE,1.0f).target(1.07f,1.07f))
                                .push(Tween.to(next,ActorAccessor.SCALE,1.0f).target(1.0f,1.0f))
                                .repeat(9999,0.1f).start(tweenManager);
                    }

                }).start(tweenManager);

        // This restates the starting height, which the menu tween picks up when its delay ends.
        menuGroup.setY(-160);

        // The level index is sent as a string under the event name levelcomplete.
        MobclickAgent.onEvent(game.activity, "levelcomplete", "" + item.levelIndex);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        super.render(delta);
        stage.act(delta);
        stage.draw();
        // Tweens advance after the stage has drawn, so their changes show on the next frame; the
        // step comes from Gdx.graphics.getDeltaTime() and not from delta.
        tweenManager.update(Gdx.graphics.getDeltaTime());
    }


    @Override
    public BaseScreen getInstance() {
        return null;
    }


    @Override
    public boolean isLoad() {
        return false;
    }


    @Override
    public void show() {
        // Clearing the stage first means that calling show again does not add the actors twice.
        stage.clear();
        stage.addActor(imgbg);
        stage.addActor(shadow);
        stage.addActor(group);
        super.show();
        // The stage is added before this screen, so buttons handle a touch before the screen's own
        // handlers see it.
        multiplexer.clear();
        multiplexer.addProcessor(stage);
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
        // The back key is caught so it does not leave the app, and keyUp then reports every key as
        // unhandled.
        Gdx.input.setCatchBackKey(true);
        MusicManager.getInstance().playMusic("soundWin.ogg", false);


        // An ad is shown only for a positive, even levelIndex (2, 4, … but not 1 or 3), and at most
        // once per instance because of showAD.
        if(item.levelIndex > 0 && item.levelIndex % 2 == 0 && !showAD){
            showAD = true;
            game.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDK.showGameAd(game.activity);
                }
            });
        }

    }


    @Override
    public boolean keyUp(int keycode) {
        return false;
    }


    @Override
    public void unload() {
    }

    @Override
    public void dispose() {
        super.dispose();
    }
}
