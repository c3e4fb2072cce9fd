/*
 * One tip's text, as the tips list shows it.
 */
package com.lornetor.kfcchickenrecipes.model

class ChickenTip(val tip: String)
