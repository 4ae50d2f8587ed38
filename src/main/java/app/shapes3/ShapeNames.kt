/*
 * Gives existing shape classes the extra names used when adding deco items; an alias makes no new
 * class, so each pair of names shares one behaviour.
 */
package app.shapes3

// Names SbEditView.addDecoItem gives these deco shapes; the ids it uses are those of their icons
// in app.factory.EffectFactory.
typealias ArrowShape8 = SquareFrameShape // 0
typealias ArrowShape9 = TrapezoidShape // 1
typealias PointedCircleShape = PointedShape // 5
typealias ArrowShape10 = ArrowShape5 // 19
typealias SizeShape = NotchedBoxShape // 32
typealias ArrowShape11 = ArrowShape6 // 34
typealias ArrowShape12 = ArrowShape2 // 48
