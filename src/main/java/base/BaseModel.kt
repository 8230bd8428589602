package base

/** Base of the taxi API models; [modelVersion] is the version of the model's layout. */
abstract class BaseModel(val modelVersion: Int)
