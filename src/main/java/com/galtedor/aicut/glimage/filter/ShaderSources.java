/*
 * Builds GLSL ES fragment shader source by concatenating small text pieces, choosing between a
 * sampler2D and an external OES sampler and optionally adding a 3×3 blur. The public create
 * methods delegate to private builders. These share helpers for the extension line, the sampler
 * type, the uniform declarations, the blur sampling and a final brightness, contrast and
 * saturation step that writes gl_FragColor. The helpers depend on each other by name: blurSamples
 * reads the uBlur and vBlurCoords declared by blurUniforms, and brightnessContrastSaturation reads
 * the uniforms from colorUniforms, so any builder using one must include the other.
 */
package com.galtedor.aicut.glimage.filter;

public final class ShaderSources {

  public static final String createColorLookupShader(boolean isExternalSampler) {
    return buildColorLookupSource(isExternalSampler);
  }

  public static final String createAlphaEdgeShader(boolean isExternalSampler) {
    return buildAlphaEdgeSource(isExternalSampler);
  }

  /**
   * Maps each pixel through a 64-slice color table laid out as an 8×8 grid of tiles, each 0.125 of
   * the texture wide. Blue picks two neighbouring tiles (floor and ceil of blue × 63), red and
   * green pick the position inside each tile, and the two results are blended by the fractional
   * part of the blue index. For blue = 0.5, blueColor = 31.5: tile 1 is row 3 column 7, tile 2 is
   * row 4 column 0, and each contributes half. The 0.5/512 and 1/512 terms keep samples half a
   * texel inside a tile's edges when the table is 512 texels wide.
   */
  private static final String buildColorLookupSource(boolean isExternalSampler) {
    return extensionDirective(isExternalSampler)
        + "\n"
        + "precision mediump float;\n"
        + "varying vec2 vTextureCoord;\n"
        + "\n"
        + "uniform " + samplerType(isExternalSampler) + " sTexture;\n"
        + "uniform sampler2D sLookupTexture; // lookup texture\n"
        + "\n"
        + "uniform lowp float uIntensity;\n"
        + colorUniforms() + "\n"
        + blurUniforms() + "\n"
        + "\n"
        + "void main()\n"
        + "{\n"
        + "    highp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n"
        + "\n"
        + "    " + blurSamples("textureColor", "blurredColor") + "\n"
        + "\n"
        + "    blurredColor.r = clamp(blurredColor.r, 0.0, 1.0);\n"
        + "    blurredColor.g = clamp(blurredColor.g, 0.0, 1.0);\n"
        + "    blurredColor.b = clamp(blurredColor.b, 0.0, 1.0);\n"
        + "\n"
        + "    highp float blueColor = blurredColor.b * 63.0;\n"
        + "\n"
        + "    highp vec2 quad1;\n"
        + "    quad1.y = floor(floor(blueColor) / 8.0);\n"
        + "    quad1.x = floor(blueColor) - (quad1.y * 8.0);\n"
        + "\n"
        + "    highp vec2 quad2;\n"
        + "    quad2.y = floor(ceil(blueColor) / 8.0);\n"
        + "    quad2.x = ceil(blueColor) - (quad2.y * 8.0);\n"
        + "\n"
        + "    highp vec2 texPos1;\n"
        + "    texPos1.x = (quad1.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * blurredColor.r);\n"
        + "    texPos1.y = (quad1.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * blurredColor.g);\n"
        + "\n"
        + "    highp vec2 texPos2;\n"
        + "    texPos2.x = (quad2.x * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * blurredColor.r);\n"
        + "    texPos2.y = (quad2.y * 0.125) + 0.5/512.0 + ((0.125 - 1.0/512.0) * blurredColor.g);\n"
        + "\n"
        + "    lowp vec4 newColor1 = texture2D(sLookupTexture, texPos1);\n"
        + "    lowp vec4 newColor2 = texture2D(sLookupTexture, texPos2);\n"
        + "\n"
        + "    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));\n"
        + "    highp vec4 filteredColor= mix(blurredColor, vec4(newColor.rgb, blurredColor.w), uIntensity);\n"
        + "\n"
        + "    "  + brightnessContrastSaturation("filteredColor") + "\n"
        + "}";
  }

  /**
   * Outputs opaque black only where the nine vNearestCoords samples all have alpha within
   * uAlphaEdge ± 0.1, judged by their minimum and maximum, and transparent black everywhere else.
   * For uAlphaEdge = 0.5, alphas from 0.45 to 0.58 give opaque, while a single neighbour at 0.3
   * gives transparent. The result still goes through brightness, contrast and saturation, which
   * can change the black but keep its alpha.
   */
  private static final String buildAlphaEdgeSource(boolean isExternalSampler) {
    return extensionDirective(isExternalSampler)
        + "\n"
        + "precision mediump float;\n"
        + "varying vec2 vTextureCoord;\n"
        + "varying vec2 vNearestCoords[9];\n"
        + "\n"
        + "uniform " + samplerType(isExternalSampler) + " sTexture;\n"
        + "\n"
        + "uniform highp float uAlphaEdge;\n"
        + colorUniforms() + "\n"
        + "\n"
        + "void main() {\n"
        + "    highp vec4 rawColor = texture2D(sTexture, vTextureCoord);\n"
        + "\n"
        + "    highp float alphaRange = 0.1;\n"
        + "\n"
        + "    highp float min = 1.0;\n"
        + "    highp float max = 0.0;\n"
        + "\n"
        + "    for (int i = 0; i < 9; i++) {\n"
        + "        highp vec4 color = texture2D(sTexture, vNearestCoords[i]);\n"
        + "\n"
        + "        highp float alpha = color.w;\n"
        + "\n"
        + "        if (alpha < min) {\n"
        + "            min = alpha;\n"
        + "        }\n"
        + "\n"
        + "        if (alpha > max) {\n"
        + "            max = alpha;\n"
        + "        }\n"
        + "    }\n"
        + "\n"
        + "    highp vec4 resultColor;\n"
        + "\n"
        + "    if (uAlphaEdge - alphaRange <= min && max <= uAlphaEdge + alphaRange) {\n"
        + "        resultColor = vec4(0, 0, 0, 1);\n"
        + "    } else {\n"
        + "        resultColor = vec4(0, 0, 0, 0);\n"
        + "    }\n"
        + "    " + brightnessContrastSaturation("resultColor") + "\n"
        + "}\n";
  }

  public static final String createFragmentShader(boolean isBlurShader, boolean isExternalSampler) {
    return buildFragmentShader(isBlurShader, isExternalSampler);
  }

  /**
   * The extension directive is emitted before the precision line, as GLSL requires; for a
   * sampler2D it is empty, so the first line is blank. Without blur the final step reads rawColor;
   * with blur it reads blurredColor, which blurSamples declares.
   */
  private static final String buildFragmentShader(boolean isBlurShader, boolean isExternalSampler) {
    return extensionDirective(isExternalSampler)
        + "\n"
        + "precision mediump float;\n"
        + "varying vec2 vTextureCoord;\n"
        + "\n"
        + "uniform " + samplerType(isExternalSampler) + " sTexture;\n"
        + colorUniforms() + "\n"
        + (isBlurShader ? blurUniforms() : "")
        + "\n"
        + "\n"
        + "void main() {\n"
        + "    highp vec4 rawColor = texture2D(sTexture, vTextureCoord);\n"
        + "    " + (isBlurShader ? blurSamples("rawColor", "blurredColor") : "") + "\n"
        + "    "  + brightnessContrastSaturation(isBlurShader ? "blurredColor" : "rawColor") + "\n"
        + "}\n";
  }

  /**
   * Adds uBrightness to each channel, scales the distance from 0.5 by uContrast, then blends
   * between the luminance gray and that result by uSaturation, keeping the input alpha. For
   * example a channel of 0.7 with brightness 0.1 and contrast 2 becomes (0.8 - 0.5) × 2 + 0.5 =
   * 1.1, not clamped here; uSaturation 0 yields pure gray.
   */
  private static final String brightnessContrastSaturation(String colorAttribute) {
    return "\n"
        + "    highp vec3 brightnessRGB = " + colorAttribute + ".rgb + vec3(uBrightness);\n"
        + "\n"
        + "    highp vec3 contrastRGB = (brightnessRGB - vec3(0.5)) * uContrast + vec3(0.5);\n"
        + "\n"
        + "    highp float luminance = dot(contrastRGB, vec3(0.2125, 0.7154, 0.0721));\n"
        + "    highp vec3 grayScaleRGB = vec3(luminance);\n"
        + "    highp vec3 saturationRGB = mix(grayScaleRGB, contrastRGB, uSaturation);\n"
        + "\n"
        + "    gl_FragColor = vec4(saturationRGB, " + colorAttribute + ".w);\n";
  }

  /**
   * Gives the centre sample the highest weight, edges the next and corners the lowest, matching
   * the index layout of VERTEX_GAUSSIAN; 4 × 0.109634 + 4 × 0.111842 + 0.114094 sums to about 1.0,
   * so overall brightness is kept. With uBlur 0 the raw color passes through and with 1 the full
   * blur is used, while alpha always comes from the raw color. The helper declares the locals sum
   * and blurredAttribute, so the caller must not declare them again.
   */
  private static final String blurSamples(String rawAttribute, String blurredAttribute) {
    return "\n"
        + "lowp vec3 sum = vec3(0.0);\n"
        + "\n"
        + "sum += texture2D(sTexture, vBlurCoords[0]).rgb * 0.109634;\n"
        + "sum += texture2D(sTexture, vBlurCoords[1]).rgb * 0.111842;\n"
        + "sum += texture2D(sTexture, vBlurCoords[2]).rgb * 0.109634;\n"
        + "sum += texture2D(sTexture, vBlurCoords[3]).rgb * 0.111842;\n"
        + "sum += texture2D(sTexture, vBlurCoords[4]).rgb * 0.114094;\n"
        + "sum += texture2D(sTexture, vBlurCoords[5]).rgb * 0.111842;\n"
        + "sum += texture2D(sTexture, vBlurCoords[6]).rgb * 0.109634;\n"
        + "sum += texture2D(sTexture, vBlurCoords[7]).rgb * 0.111842;\n"
        + "sum += texture2D(sTexture, vBlurCoords[8]).rgb * 0.109634;\n"
        + "\n"
        + "highp vec4 "
        + blurredAttribute + " = mix(" + rawAttribute + ", vec4(sum, " + rawAttribute + ".w), uBlur);\n";
  }

  /**
   * The varying's name and its 3 × 3 size must match VERTEX_GAUSSIAN's output for the program to
   * link.
   */
  private static final String blurUniforms() {
    return "\n"
        + "uniform lowp float uBlur;\n"
        + "\n"
        + "varying highp vec2 vBlurCoords[3 * 3];\n";
  }
  private static final String colorUniforms() {
    return "\n"
        + "uniform lowp float uBrightness;\n"
        + "uniform lowp float uContrast;\n"
        + "uniform lowp float uSaturation;\n";
  }

  private static final String extensionDirective(boolean isExternalSampler) {
    return isExternalSampler ? "#extension GL_OES_EGL_image_external : require" : "";
  }

  /**
   * Must agree with extensionDirective, since samplerExternalOES is only available once that
   * extension line is present.
   */
  private static final String samplerType(boolean isExternalSampler) {
    return isExternalSampler ? "samplerExternalOES" : "sampler2D";
  }
}
