/*
 * Shows a filter screen as a fragment. onCreateView inflates the filter layout through data
 * binding. onViewCreated then builds the session and utilities objects and wires the screen. Setup
 * gives the back and filter buttons this fragment as click listener and fills a vertical
 * RecyclerView with FilterAdapter. Both buttons pop the fragment through MainActivity, and list
 * item clicks are passed to a callback with an empty body.
 */
package com.drabelio.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabelio.R
import com.drabelio.activities.MainActivity
import com.drabelio.adapter.FilterAdapter
import com.drabelio.databinding.FilterBinding
import com.drabelio.utils.AppSession
import com.drabelio.utils.OnItemClickListener
import com.drabelio.utils.Utilities

class Filter : BaseFragment(), View.OnClickListener {

    /**
     * The binding stays null until onCreateView, and every later use unwraps it with !!.
     */
    private var filterBinding: FilterBinding? = null
    private var appSession: AppSession? = null
    private var utilities: Utilities? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * This callback is handed to FilterAdapter; its body is empty, so tapping a row changes
     * nothing here.
     */
    var onItemCallbacks: OnItemClickListener.OnItemClickCallback = object : OnItemClickListener.OnItemClickCallback {
        override fun onItemClicked(view: View, position: Int) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        filterBinding = DataBindingUtil.inflate(inflater, R.layout.filter, container, false)
        return filterBinding!!.root
    }

    /**
     * initView must run after onCreateView, because it reads filterBinding, which that step
     * assigns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appSession = AppSession(context!!)
        utilities = Utilities.getInstance(requireContext())
        initView()
    }

    private fun initView() {
        filterBinding!!.ivBack.setOnClickListener(this)
        filterBinding!!.btnFilter.setOnClickListener(this)

        // The manager is built with the fragment's context and set to vertical scrolling before it
        // is attached to rvFilter.
        linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager?.setOrientation(RecyclerView.VERTICAL)
        filterBinding!!.rvFilter!!.setLayoutManager(linearLayoutManager)
        filterBinding!!.rvFilter!!.setAdapter(FilterAdapter(requireContext(), onItemCallbacks))

    }


    /**
     * view!! throws if a null view is passed. Ids other than the two below fall through with no
     * action.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.iv_back -> {
                (requireContext() as MainActivity).popFragment()

            }
            // The filter button does the same pop as back, so the previous screen returns and no
            // selection is passed on.
            R.id.btn_filter -> {
                (requireContext() as MainActivity).popFragment()

            }

        }
    }

}
