package ai.fw.libcoremodel.base;

/**
 * The model side of a view model (the M of BaseViewModel&lt;M&gt;): where its data comes from.
 * The app's one model is DataRepository.
 */
public class BaseModel {
}
