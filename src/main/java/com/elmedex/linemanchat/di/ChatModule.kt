/*
 * Registers a Koin view-model definition that builds ChatImageViewerViewModel with no
 * dependencies.
 */
package com.elmedex.linemanchat.di

import com.elmedex.linemanchat.feature.imageviewer.presentation.ChatImageViewerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val chatModule = module {
    viewModel { ChatImageViewerViewModel() }
}
