# Stand-in for ActiveRecord (not served for JRuby 1.6.8, nor any database
# adapter for it): only the members this project calls. The tables live in one
# PStore file, named by establish_connection(:database => path), so data lasts
# across restarts. The SQL fragments the models and controllers give
# ("name like ?", "... or ...", "created_at desc") are evaluated by their meaning.
require 'pstore'
require 'fileutils'
require 'time'
require 'builder'
require 'json'

module ActiveRecord
  class RecordNotFound < StandardError; end

  def self.singular(name)
    name.to_s.sub(/ies\z/, 'y').sub(/s\z/, '')
  end

  # The model class of an association or table name: products -> Product.
  def self.model(name)
    Object.const_get(singular(name).split('_').map { |part| part.capitalize }.join)
  end

  class Connection
    def initialize(path)
      FileUtils.mkdir_p(File.dirname(path))
      @store = PStore.new(path)
      @tables = {}
      @store.transaction(true) { @store.roots.each { |name| @tables[name] = @store[name] } }
    end

    def tables
      @tables.keys
    end

    def create_table(name, columns)
      @tables[name] = { 'columns' => columns, 'rows' => [], 'next_id' => 1 }
      commit(name)
    end

    def table(name)
      @tables[name] or raise "no such table: #{name}"
    end

    def commit(name)
      @store.transaction { @store[name] = @tables[name] }
    end
  end

  class Schema
    def self.define(info = {}, &block)
      new.instance_eval(&block)
    end

    def create_table(name, options = {})
      definition = TableDefinition.new
      yield definition
      Base.connection.create_table(name.to_s, definition.columns)
    end
  end

  class TableDefinition
    attr_reader :columns

    def initialize
      @columns = { 'id' => :integer }
    end

    [:string, :text, :integer, :decimal, :datetime].each do |type|
      define_method(type) { |*names| names.each { |name| @columns[name.to_s] = type } }
    end

    def timestamps
      datetime :created_at, :updated_at
    end
  end

  # The conditions of a where(["sql", values...]): terms "column like ?" or
  # "column = ?", joined by "and" and "or" ("and" binding tighter).
  class Condition
    def initialize(sql, values)
      values = values.dup
      @clauses = sql.split(/\s+or\s+/i).map do |clause|
        clause.split(/\s+and\s+/i).map do |term|
          term =~ /\A\s*\(?\s*(\w+)\s+(like|=)\s+\?\s*\)?\s*\z/i or raise ArgumentError, "unsupported condition: #{term}"
          [$1, $2.downcase, values.shift]
        end
      end
    end

    def match?(row)
      @clauses.any? do |terms|
        terms.all? do |column, operator, value|
          if operator == '='
            row[column].to_s == value.to_s
          else
            pattern = Regexp.escape(value.to_s).gsub('%', '.*').gsub('_', '.')
            row[column].to_s =~ /\A#{pattern}\z/im
          end
        end
      end
    end
  end

  class Relation
    include Enumerable

    def initialize(klass, through = nil)
      @klass, @through, @filters, @order, @limit, @offset = klass, through, [], nil, nil, nil
    end

    def where(condition)
      condition = [condition] unless condition.is_a?(Array)
      spawn { @filters += [Condition.new(condition.first, condition[1..-1])] }
    end

    def order(order)
      spawn { @order = order }
    end

    def limit(limit)
      spawn { @limit = limit }
    end

    def offset(offset)
      spawn { @offset = offset }
    end

    def merge(other)
      filters, order, limit, offset = other.parts
      spawn do
        @filters += filters
        @order, @limit, @offset = order || @order, limit || @limit, offset || @offset
      end
    end

    def parts
      [@filters, @order, @limit, @offset]
    end

    def to_a
      rows = @klass.table['rows'].select { |row| @filters.all? { |f| f.match?(row) } }
      if @through
        ids = through_ids
        rows = rows.select { |row| ids.include?(row['id']) }
      end
      if @order
        column, direction = @order.split
        rows = rows.sort_by { |row| [row[column], row['id']] }
        rows.reverse! if direction.to_s.downcase == 'desc'
      end
      rows = rows[[@offset.to_i, 0].max..-1] || []
      rows = rows[0, @limit] if @limit && @limit >= 0
      rows.map { |row| @klass.instantiate(row) }
    end

    def each(&block)
      to_a.each(&block)
    end

    def count
      to_a.size
    end

    def exists?
      count > 0
    end

    def find(id)
      detect { |record| record.id == id.to_i } or
        raise RecordNotFound, "Couldn't find #{@klass.name} with ID=#{id}"
    end

    # A has_many :through association creates the record and its join row.
    def create(attributes = {})
      record = @klass.new(attributes)
      link(record.id) if record.save && @through
      record
    end

    # The owner's join rows are replaced by rows to the records with these ids.
    def replace(ids)
      join, owner_key, owner_id = @through
      join.table['rows'].reject! { |row| row[owner_key] == owner_id }
      join.connection.commit(join.table_name)
      ids.each { |id| link(id) }
    end

    def to_json(options = nil)
      to_a.to_json
    end

    def to_xml(options = {})
      xml = options[:builder] || Builder::XmlMarkup.new(:indent => 2)
      xml.instruct! unless options[:skip_instruct]
      xml.tag!(@klass.table_name, :type => 'array') do
        each { |record| record.to_xml(:builder => xml, :skip_instruct => true) }
      end
    end

    def method_missing(name, *args, &block)
      if @klass.scopes[name]
        merge(@klass.send(name, *args))
      else
        to_a.send(name, *args, &block)
      end
    end

    protected

    def spawn(&block)
      relation = dup
      relation.instance_eval(&block)
      relation
    end

    def through_ids
      join, owner_key, owner_id, key = @through
      join.table['rows'].select { |row| row[owner_key] == owner_id }.map { |row| row[key] }
    end

    def link(id)
      join, owner_key, owner_id, key = @through
      join.new.write_attributes(owner_key => owner_id, key => id).save
    end
  end

  class Errors
    include Enumerable

    def initialize
      @messages = {}
    end

    def add(attribute, message)
      (@messages[attribute.to_s] ||= []) << message
    end

    def clear
      @messages.clear
    end

    def empty?
      @messages.empty?
    end

    def each(&block)
      @messages.each(&block)
    end

    def full_messages
      @messages.map { |attribute, messages| messages.map { |m| "#{attribute.capitalize.tr('_', ' ')} #{m}" } }.flatten
    end

    def to_json(options = nil)
      @messages.to_json
    end
  end

  class Base
    @@connection = nil

    class << self
      def establish_connection(spec)
        @@connection = Connection.new(spec[:database].to_s)
      end

      def connection
        @@connection
      end

      def table_name
        xml_name.sub(/y\z/, 'ie') + 's'
      end

      def xml_name
        name.gsub(/([a-z])([A-Z])/, '\1_\2').downcase
      end

      def table
        connection.table(table_name)
      end

      def columns
        table['columns']
      end

      def accessible
        @accessible ||= []
      end

      def validations
        @validations ||= []
      end

      def scopes
        @scopes ||= {}
      end

      def associations
        @associations ||= {}
      end

      def attr_accessible(*names)
        accessible.concat(names.map { |n| n.to_s })
      end

      def validates_presence_of(*names)
        names.each { |n| validations << [:presence, n.to_s] }
      end

      def validates_uniqueness_of(*names)
        names.each { |n| validations << [:uniqueness, n.to_s] }
      end

      def has_many(name, options = {})
        associations[name.to_s] = options[:through] && options[:through].to_s
      end

      def belongs_to(name)
        define_method(name) { ActiveRecord.model(name).find(self["#{name}_id"]) }
      end

      def scope(name, body)
        scopes[name] = body
        (class << self; self; end).send(:define_method, name) { |*args| body.call(*args) }
      end

      def scoped
        Relation.new(self)
      end

      def all
        scoped.to_a
      end

      [:where, :order, :limit, :offset, :count, :find, :exists?].each do |m|
        define_method(m) { |*args| scoped.send(m, *args) }
      end

      def instantiate(row)
        record = allocate
        record.instance_variable_set(:@attributes, row.dup)
        record
      end

      def method_missing(name, *args)
        if name.to_s =~ /\Afind_or_create_by_(\w+)\z/
          scoped.detect { |r| r[$1] == args.first } || new.write_attributes($1 => args.first).tap { |r| r.save }
        else
          super
        end
      end
    end

    def initialize(attributes = nil)
      @attributes = {}
      self.class.columns.each_key { |c| @attributes[c] = nil }
      self.attributes = attributes if attributes
    end

    def id
      @attributes['id']
    end

    def [](name)
      @attributes[name.to_s]
    end

    def []=(name, value)
      type = self.class.columns[name.to_s]
      @attributes[name.to_s] =
        if value.nil? || (value == '' && type != :string && type != :text) then nil
        elsif type == :integer then value.to_i
        elsif type == :decimal then value.to_f
        elsif type == :datetime then value.is_a?(Time) ? value : Time.parse(value.to_s)
        else value.to_s
        end
    end

    def attributes
      @attributes.dup
    end

    # Mass assignment: only the attr_accessible names are taken.
    def attributes=(values)
      values.each { |k, v| send("#{k}=", v) if self.class.accessible.include?(k.to_s) }
    end

    def write_attributes(values)
      values.each { |k, v| self[k] = v }
      self
    end

    def errors
      @errors ||= Errors.new
    end

    def new_record?
      id.nil?
    end

    def valid?
      errors.clear
      self.class.validations.each do |kind, name|
        value = self[name]
        if kind == :presence && value.to_s.strip.empty?
          errors.add(name, "can't be blank")
        elsif kind == :uniqueness && self.class.table['rows'].any? { |row| row[name] == value && row['id'] != id }
          errors.add(name, 'has already been taken')
        end
      end
      errors.empty?
    end

    def save
      return false unless valid?
      table = self.class.table
      now = Time.now
      @attributes['updated_at'] = now if table['columns'].has_key?('updated_at')
      if new_record?
        @attributes['created_at'] = now if table['columns'].has_key?('created_at')
        @attributes['id'] = table['next_id']
        table['next_id'] += 1
        table['rows'] << @attributes.dup
      else
        index = table['rows'].index { |row| row['id'] == id }
        table['rows'][index] = @attributes.dup
      end
      self.class.connection.commit(self.class.table_name)
      save_association_ids
      true
    end

    def update_attributes(values)
      self.attributes = values
      save
    end

    def destroy
      self.class.table['rows'].reject! { |row| row['id'] == id }
      self.class.connection.commit(self.class.table_name)
      self
    end

    def to_json(options = nil)
      @attributes.to_json
    end

    def to_xml(options = {})
      xml = options[:builder] || Builder::XmlMarkup.new(:indent => 2)
      xml.instruct! unless options[:skip_instruct]
      xml.tag!(self.class.xml_name) do
        @attributes.each do |name, value|
          type = self.class.columns[name]
          tag = name.tr('_', '-')
          if value.nil? then xml.tag!(tag, :nil => true)
          elsif type == :string then xml.tag!(tag, value)
          else xml.tag!(tag, value.is_a?(Time) ? value.xmlschema : value.to_s, :type => type.to_s)
          end
        end
      end
    end

    def method_missing(name, *args, &block)
      attribute = name.to_s
      if attribute =~ /\A(\w+)_ids=\z/ && (name = self.class.associations.keys.detect { |a| ActiveRecord.singular(a) == $1 })
        (@association_ids ||= {})[name] = Array(args.first).reject { |i| i.to_s.empty? }.map { |i| i.to_i }
      elsif self.class.associations.has_key?(attribute)
        association(attribute)
      elsif attribute =~ /\A(\w+)=\z/ && self.class.columns.has_key?($1)
        self[$1] = args.first
      elsif self.class.columns.has_key?(attribute)
        self[attribute]
      else
        super
      end
    end

    private

    # has_many :through gives the target records, found through the join
    # model's rows; a plain has_many gives the rows that point at this record.
    def association(name)
      owner_key = self.class.xml_name + '_id'
      through = self.class.associations[name]
      if through
        target = ActiveRecord.model(name)
        Relation.new(target, [ActiveRecord.model(through), owner_key, id, target.xml_name + '_id'])
      else
        ActiveRecord.model(name).where(["#{owner_key} = ?", id])
      end
    end

    # category_ids= takes effect when the record is saved: the join rows are replaced.
    def save_association_ids
      (@association_ids || {}).each { |name, ids| association(name).replace(ids) }
      @association_ids = nil
    end
  end
end
