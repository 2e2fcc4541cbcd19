/*
 * Shows one board element as an image whose texture region comes from GameAssets according to its
 * eElementAttr type. The constructor picks frame 0 of the matching jewel strip or a special tile
 * image, and updateTextureRegion later switches the type and picks frame 1 or 2 of the strip from
 * an animation level. Every change of region rebuilds the drawable, and draw renders nothing while
 * trImg is null. Types with no case in a switch keep the previous region, or a null one when
 * built.
 */
package com.welnetia.scence;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.assets.GameAssets;
import com.game.widget.ParabolaImage;

public class ElementAttr extends ParabolaImage {
    public eElementAttr attr; // 元素素质类型
    public TextureRegion trImg;

    public ElementAttr(eElementAttr type){
        // Java requires the super call to come first, so the image starts with jewel1Frames[0];
        // the setDrawable call after the switch replaces it with the region chosen for the type.
        super(GameAssets.jewel1Frames[0]);
        attr = type;

        switch (type){
            case RED_TRI:
                trImg = GameAssets.jewel1Frames[0];
                break;
            case BLUE_RECT:
                trImg = GameAssets.jewel2Frames[0];
                break;
            case YELLOW_RECT:
                trImg = GameAssets.jewel3Frames[0];
                break;
            case GREEN_TRI:
                trImg = GameAssets.jewel4Frames[0];
                break;
            case YELLOW_HEX:
                trImg = GameAssets.jewel5Frames[0];
                break;
            case RED_HEX:
                trImg = GameAssets.jewel6Frames[0];
                break;
            case WHITE_SHP:
                trImg = GameAssets.jewel7Frames[0];
                break;
            case MUTILCOLOR:
                trImg = GameAssets.jewel8;
                break;
            case EMPTY:
                trImg = GameAssets.emptyTile;
                break;
            case BLOCK:
                trImg = GameAssets.blockTile;
                break;
            case KING:
                trImg = GameAssets.xingFrames[0];
                break;
            case NOTILE:
                trImg = GameAssets.tran;
                break;
            // BEGIN, END and ICE land here, which leaves trImg null, so draw skips this element.
            default:
                break;
        }

        this.setDrawable(new TextureRegionDrawable(trImg));
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Guards the types that have no region, so nothing is drawn for them.
        if(trImg != null){
            super.draw(batch, parentAlpha);
        }
    }

    public eElementAttr getElementAttr() {
        return attr;
    }

    public TextureRegion getTextureRegion() {
        return trImg;
    }

    /**
     * Keeps trImg in step with the drawable, so that getTextureRegion and the null check in draw
     * see the new region.
     */
    @Override
    public void setTextureRegion(TextureRegion tr){
        trImg = tr;
        this.setDrawable(new TextureRegionDrawable(trImg));
    }

    /**
     * animLevel 2 selects frame 1 and any other value selects frame 2: RED_TRI with level 2 gives
     * jewel1Frames[1], and with level 3 gives jewel1Frames[2]. attr is updated for every type, but
     * for non-jewel types the region is left as it was and only the drawable is rebuilt.
     */
    public void updateTextureRegion(eElementAttr sub, int animLevel){
        attr = sub;
        switch (sub){
            case RED_TRI:
                trImg = animLevel == 2? GameAssets.jewel1Frames[1] : GameAssets.jewel1Frames[2];
                break;
            case BLUE_RECT:
                trImg = animLevel == 2? GameAssets.jewel2Frames[1] : GameAssets.jewel2Frames[2];
                break;
            case YELLOW_RECT:
                trImg = animLevel == 2? GameAssets.jewel3Frames[1] : GameAssets.jewel3Frames[2];
                break;
            case GREEN_TRI:
                trImg = animLevel == 2? GameAssets.jewel4Frames[1] : GameAssets.jewel4Frames[2];
                break;
            case YELLOW_HEX:
                trImg = animLevel == 2? GameAssets.jewel5Frames[1] : GameAssets.jewel5Frames[2];
                break;
            case RED_HEX:
                trImg = animLevel == 2? GameAssets.jewel6Frames[1] : GameAssets.jewel6Frames[2];
                break;
            case WHITE_SHP:
                trImg = animLevel == 2? GameAssets.jewel7Frames[1] : GameAssets.jewel7Frames[2];
                break;
            default:
                break;
        }

        this.setDrawable(new TextureRegionDrawable(trImg));
    }

    /**
     * By ordinal, BEGIN and END sit on either side of RED_TRI through MUTILCOLOR, so the eight
     * values between them form one contiguous range.
     */
    public enum eElementAttr {
        BEGIN,
        RED_TRI,
        BLUE_RECT,
        YELLOW_RECT,
        GREEN_TRI,
        YELLOW_HEX,
        RED_HEX,
        WHITE_SHP,
        MUTILCOLOR,
        END,
        ICE,
        EMPTY,
        BLOCK,
        KING,
        NOTILE
    }
}
