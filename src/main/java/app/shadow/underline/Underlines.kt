/*
 * Each underline name is only another name for an app.effect class; no new type is declared.
 */
package app.shadow.underline

// The underline styles the text panel offers are the TextSticker effects.
typealias NoUnderline = app.effect.NoEffect
typealias SingleUnderline = app.effect.StrokeEffect
typealias DoubleUnderline = app.effect.ShadowEffect
