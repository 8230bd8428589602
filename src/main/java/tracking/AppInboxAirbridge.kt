package tracking

/** The inbox's attribution events: name and parameters. */
sealed class AppInboxAirbridge(val eventName: String, val params: Map<String, String>) {
    class Open(messageId: String, type: String, targetGroup: String) :
        AppInboxAirbridge("app_inbox_open", mapOf("message_id" to messageId, "type" to type, "target_group" to targetGroup))
}
