/*
 * The three list screens share this adapter: each row is the platform's single-line layout, bound
 * to textOf of the item at that position.
 */
package com.lornetor.kfcchickenrecipes.adapters

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

/**
 * Shows each item of the list as one line of text; subclasses say which text.
 */
abstract class TextListAdapter(private val items: List<Any>, private val context: Context)
    : RecyclerView.Adapter<TextListAdapter.ViewHolder>() {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    abstract fun textOf(item: Any): String

    override fun getItemCount() = items.size

    /**
     * The cast needs that layout's root to be a TextView, and attachToRoot false leaves adding the
     * row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(LayoutInflater.from(context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = textOf(items[position])
    }
}
