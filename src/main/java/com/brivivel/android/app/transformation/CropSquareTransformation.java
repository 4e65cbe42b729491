package com.brivivel.android.app.transformation;

/**
 * The centre-square crop of SquareInsetsTransformation, under the name the push handler uses.
 */
public class CropSquareTransformation extends SquareInsetsTransformation {
}
