/*
 * JPA entity for one row of BP_CATALOG_SCENARIOS, which links a scenario catalog to a scenario. It
 * holds both as plain ids rather than mapped associations, so nothing here checks that either id
 * exists. A scenario may have several such rows, one per catalog it appears in; the test links
 * scenario a to two catalogs.
 */
package com.ai.bmg.scenario.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 目录场景关系
 */
@Entity
@Table(name = "BP_CATALOG_SCENARIOS")
public class CatalogScenarios {

    /**
     * Each insert draws its key from the database sequence one value at a time, because
     * allocationSize 1 keeps no block of ids in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_CATALOG_SCENARIOS_SEQ")
    @SequenceGenerator(name = "BP_CATALOG_SCENARIOS_SEQ", sequenceName = "BP_CATALOG_SCENARIOS_SEQ", allocationSize = 1)
    private Long catalogScenariosId;

    private Long scenarioCatalogId;

    private Long scenarioId;

    /**
     * The example and the test set status to 1 and dataStatus to "1" on every link they create.
     */
    private Integer status;

    private String dataStatus;

    public Long getCatalogScenariosId() {
        return catalogScenariosId;
    }

    public void setCatalogScenariosId(Long catalogScenariosId) {
        this.catalogScenariosId = catalogScenariosId;
    }

    public Long getScenarioCatalogId() {
        return scenarioCatalogId;
    }

    public void setScenarioCatalogId(Long scenarioCatalogId) {
        this.scenarioCatalogId = scenarioCatalogId;
    }

    public Long getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(Long scenarioId) {
        this.scenarioId = scenarioId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(String dataStatus) {
        this.dataStatus = dataStatus;
    }
}
