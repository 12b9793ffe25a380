package com.galtedor.aicut.customtypes;

import android.content.Context;

/**
 * OverlayTexture takes ownership of the returned id and frees it in deleteTexture().
 */
public interface TextureLoader {

    /**
     * OpenGL ES의 TextureId를 로드합니다.
     * 호출하는 측은 Texture에 대한 책임을 갖습니다.
     * 즉 로드한 텍스쳐를 사용이 끝나면 지워야 합니다.
     */
    int loadTexture(Context context);
}
