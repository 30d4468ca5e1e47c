package app.entity;

public final class EntityFactory {
}
