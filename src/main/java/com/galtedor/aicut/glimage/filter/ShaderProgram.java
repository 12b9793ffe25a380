/*
 * Holds the GLSL ES source for each vertex and fragment shader the filters use, one enum constant
 * per shader. The three vertex sources are literal strings. The fragment sources are built once,
 * when the enum initializes, by ShaderSources. Callers read a source through getCode and must link
 * each fragment shader with a vertex shader that writes the varyings it reads: vBlurCoords comes
 * only from VERTEX_GAUSSIAN and vNearestCoords only from VERTEX_NEAREST, while every vertex source
 * writes vTextureCoord.
 */
package com.galtedor.aicut.glimage.filter;

public enum ShaderProgram {
  VERTEX("uniform mat4 uMVPMatrix;\n"
      + "uniform mat4 uTexMatrix;\n"
      + "attribute vec4 aPosition;\n"
      + "attribute vec4 aTextureCoord;\n"
      + "varying vec2 vTextureCoord;\n"
      + "void main() {\n"
      + "    gl_Position = uMVPMatrix * aPosition;\n"
      + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
      + "}\n"),

  /**
   * Precomputes a 3×3 grid of sample coordinates around the transformed texture coordinate, spaced
   * by the texel offset uniforms, so the fragment shader does not compute offsets per pixel. Index
   * i maps to column i mod 3 and row i / 3, both shifted by mid = 1: i = 0 gives (-1, -1), i = 4
   * gives (0, 0), the centre, and i = 8 gives (1, 1).
   */
  VERTEX_GAUSSIAN("uniform mat4 uMVPMatrix;\n"
      + "uniform mat4 uTexMatrix;\n"
      + "attribute vec4 aPosition;\n"
      + "attribute vec4 aTextureCoord;\n"
      + "varying vec2 vTextureCoord;\n"
      + "varying vec2 vBlurCoords[3 * 3];\n"
      + "\n"
      + "uniform float uTexelWidthOffset;\n"
      + "uniform float uTexelHeightOffset;\n"
      + "\n"
      + "void main() {\n"
      + "    gl_Position = uMVPMatrix * aPosition;\n"
      + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
      + "\n"
      + "    vec2 xOffset = vec2(uTexelWidthOffset, 0.0);\n"
      + "    vec2 yOffset = vec2(0.0, uTexelHeightOffset);\n"
      + "\n"
      + "    int multiplier = 0;\n"
      + "    vec2 blurStep;\n"
      + "\n"
      + "    for (int i = 0; i < 3 * 3; i++) {\n"
      + "        int mid = (3 - 1) / 2;\n"
      + "\n"
      + "        float i_float = float(i);\n"
      + "        float samples_float = float(3);\n"
      + "        float x_index = i_float - samples_float * floor(i_float / samples_float);\n"
      + "        int x_index_int = int(x_index);\n"
      + "        int x = x_index_int - mid;\n"
      + "        int y = i / 3 - mid;\n"
      + "\n"
      + "        blurStep = float(x) * xOffset + float(y) * yOffset;\n"
      + "        vBlurCoords[i] = (uTexMatrix * aTextureCoord).xy + blurStep;\n"
      + "    }\n"
      + "}\n"),

  /**
   * Writes the centre coordinate at index 0, then eight neighbours offset by stepSize times
   * (+1,0), (+1,+1), (0,+1), (-1,0), (-1,-1), (0,-1), (+1,-1), (-1,+1) in texture-coordinate
   * units; FRAGMENT_2D_ALPHA_EDGE reads all nine, so the array name and size must stay in step
   * with it.
   */
  VERTEX_NEAREST("uniform mat4 uMVPMatrix;\n"
      + "uniform mat4 uTexMatrix;\n"
      + "attribute vec4 aPosition;\n"
      + "attribute vec4 aTextureCoord;\n"
      + "varying vec2 vTextureCoord;\n"
      + "varying vec2 vNearestCoords[9];\n"
      + "void main() {\n"
      + "    gl_Position = uMVPMatrix * aPosition;\n"
      + "    vec2 coord = (uTexMatrix * aTextureCoord).xy;\n"
      + "\n"
      + "    highp float stepSize = 1.0;\n"
      + "\n"
      + "    vNearestCoords[0] = coord.xy;\n"
      + "    vNearestCoords[1] = coord.xy + vec2(stepSize, 0.0);\n"
      + "    vNearestCoords[2] = coord.xy + vec2(stepSize, stepSize);\n"
      + "    vNearestCoords[3] = coord.xy + vec2(0.0, stepSize);\n"
      + "    vNearestCoords[4] = coord.xy + vec2(-stepSize, 0.0);\n"
      + "    vNearestCoords[5] = coord.xy + vec2(-stepSize, -stepSize);\n"
      + "    vNearestCoords[6] = coord.xy + vec2(0.0, -stepSize);\n"
      + "    vNearestCoords[7] = coord.xy + vec2(stepSize, -stepSize);\n"
      + "    vNearestCoords[8] = coord.xy + vec2(-stepSize, stepSize);\n"
      + "\n"
      + "    vTextureCoord = coord;\n"
      + "}\n"),

  /**
   * Samples a sampler2D texture and applies only brightness, contrast and saturation; it reads no
   * blur varyings, so it pairs with VERTEX.
   */
  FRAGMENT_2D(ShaderSources.createFragmentShader(false, false)),

  /**
   * Same as FRAGMENT_2D with the 3×3 blur mixed in by uBlur, so it reads vBlurCoords and needs
   * VERTEX_GAUSSIAN.
   */
  FRAGMENT_2D_GAUSSIAN(ShaderSources.createFragmentShader(true, false)),

  /**
   * Reads vNearestCoords, so it must be linked with VERTEX_NEAREST.
   */
  FRAGMENT_2D_ALPHA_EDGE(ShaderSources.createAlphaEdgeShader(false)),

  /**
   * Samples a samplerExternalOES texture and, because the first flag is true, also includes the
   * blur code, so it needs VERTEX_GAUSSIAN.
   */
  FRAGMENT_EXT(ShaderSources.createFragmentShader(true, true)),

  /**
   * The color lookup source always includes the blur, so both lookup variants need VERTEX_GAUSSIAN
   * and a second texture bound to sLookupTexture.
   */
  FRAGMENT_2D_COLOR_LOOKUP(ShaderSources.createColorLookupShader(false)),

  FRAGMENT_EXT_COLOR_LOOKUP(ShaderSources.createColorLookupShader(true));

  private final String code;

  ShaderProgram(final String code) {
    this.code = code;
  }

  /**
   * Returns the shader program code.
   */
  public final String getCode() {
    return code;
  }
};
