// Stands in for the PlanetKit calls SDK's data sessions (not served); the stand-in call supports
// none, so only the types are here.
package com.linecorp.planetkit.session.data

enum class DataSessionType { UNDEFINED }
interface DataSessionBase { val streamId: Int }
interface ReceiveDataSession : DataSessionBase
interface SendDataSession : DataSessionBase
interface ReceiveDataSessionListener
interface SendDataSessionListener
