/*
 * Declares a singleton whose behavior comes entirely from its F.i_2 superclass.
 */
package app.tasks2

object DefaultHandler : F.i_2()
