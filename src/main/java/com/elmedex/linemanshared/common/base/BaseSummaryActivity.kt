/*
 * Declares a marker interface with no members, so implementing it adds no behaviour.
 */
package com.elmedex.linemanshared.common.base

interface BaseSummaryActivity
