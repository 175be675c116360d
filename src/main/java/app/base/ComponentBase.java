package app.base;

import app.component.ComponentMarker;
import app.hilt.ComponentCreator;

/**
 * Abstract and empty; concrete subclasses must supply any abstract ComponentCreator method.
 */
public abstract class ComponentBase implements ComponentCreator, ComponentMarker {}
